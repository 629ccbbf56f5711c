/*
 * Receives the result of a language-identification task and, for type 0, starts an on-device
 * translation of TranslatetextActivity's text. An "und" result is reported to the user as
 * unidentified. Otherwise it builds a translator from the detected language to
 * activity.languageCode, using parts held by the shared OnDeviceTranslator.Factory. It then
 * attaches a resource handle, logs the creation and chains the translator's readiness to
 * TranslateChunksListener. Any other type value does nothing.
 */
package app.listeners;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_common.zzsh;
import com.google.android.gms.internal.mlkit_common.zzss;
import com.google.android.gms.internal.mlkit_translate.zzoa;
import com.google.android.gms.internal.mlkit_translate.zzoc;
import com.google.android.gms.internal.mlkit_translate.zzoq;
import com.google.android.gms.internal.mlkit_translate.zzsb;
import com.google.android.gms.internal.mlkit_translate.zztc;
import com.google.android.gms.internal.mlkit_translate.zzte;
import com.google.android.gms.internal.mlkit_translate.zzuy;
import com.google.android.gms.internal.mlkit_translate.zzva;
import com.google.android.gms.internal.mlkit_translate.zzvy;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.nl.translate.internal.TranslateJni;

import java.util.concurrent.Executor;

import components.ResourceHandle;
import components.ResourceTracker;
import mlkitcore.MlKitInstanceProvider;
import models.ModelRegistry;
import options.LanguagePair;
import steps.ChainedStep;
import textcopy.jdklls.cptxtapp.Activities.TranslatetextActivity;
import translate.OnDeviceTranslator;
import translate.TranslateLogHelper;
import translate.TranslateLoggers;
import translate.TranslatorReleaser;
import translate.TranslatorSettings;

/**
 * Generic multiplexing listener that delegates to a stored target and invokes
 * the appropriate callback method used across multiple call sites.
 */
public final class DispatchListener implements OnSuccessListener {
    /**
     * type picks the branch in onSuccess.
     */
    public final int type;
    /**
     * Cast according to type; for type 0 it must be a TranslatetextActivity.
     */
    public final Object target;

    public DispatchListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onSuccess(Object obj) {
        // Type 0 handles a language-identification result for TranslatetextActivity.
        switch (this.type) {
            case 0:
                // For type 0 the result must be a String language tag; "und" is the tag ML Kit
                // language identification returns when no language is recognized.
                String language = (String) obj;
                TranslatetextActivity activity = (TranslatetextActivity) this.target;
                if (language.equals("und")) {
                    activity.showResult("Language not identified, Try again");
                } else {
                    // Build an on-device translator from the detected language to the chosen one
                    String languageCode = activity.languageCode;
                    // checkNotNull throws if either code is null, so a missing target language
                    // fails here rather than inside the translator.
                    String sourceCode = Preconditions.checkNotNull(language);
                    String targetCode = Preconditions.checkNotNull(languageCode);
                    LanguagePair languagePair = new LanguagePair(sourceCode, targetCode);
                    // The factory comes from the shared ML Kit instance provider, so its JNI
                    // cache, executors, settings, model registry and loggers are reused across
                    // translators.
                    OnDeviceTranslator.Factory factory = MlKitInstanceProvider.getInstance().get(OnDeviceTranslator.Factory.class);
                    // The options built from the two codes are used only by the log helper created
                    // below.
                    zztc optionsBuilder = new zztc();
                    optionsBuilder.zza(sourceCode);
                    optionsBuilder.zzb(targetCode);
                    zzte options = optionsBuilder.zzc();
                    TranslateLoggers loggers = factory.loggers;
                    zzva statsLogger = loggers.metricsLogger;
                    zzuy logger = loggers.logger;
                    TranslateLogHelper logHelper = new TranslateLogHelper(logger, statsLogger, options);
                    // The JNI object is looked up in the factory's cache by the language pair.
                    TranslateJni jni = (TranslateJni) factory.jniCache.get(languagePair);
                    Executor executor = (Executor) factory.executors.provider.get();
                    TranslatorSettings settings = factory.settings;
                    ModelRegistry modelRegistry = factory.modelRegistry;
                    OnDeviceTranslator translator = new OnDeviceTranslator(languagePair, modelRegistry, jni, logHelper, executor, settings);
                    TranslatorReleaser releaser = new TranslatorReleaser(translator);
                    ResourceHandle.Factory handleFactory = factory.handleFactory;
                    zzsh commonLogger = zzss.zzb("common");
                    ResourceTracker tracker = handleFactory.tracker;
                    // The handle links the translator, the factory's tracker and a releaser bound
                    // to this same translator; it is stored before any task is chained.
                    translator.resourceHandle = new ResourceHandle(translator, tracker, releaser, commonLogger);
                    ((TranslateJni) translator.jniRef.get()).b.incrementAndGet();
                    TranslateLogHelper translatorLogHelper = translator.logHelper;
                    zzoc creationEvent = new zzoa().zzd();
                    zzsb event = new zzsb();
                    event.zze(translatorLogHelper.languagePair);
                    event.zzb(creationEvent);
                    // The creation event is logged with the translator's language pair before any
                    // translation starts.
                    translatorLogHelper.logEvent(event, zzoq.ON_DEVICE_TRANSLATOR_CREATE);
                    factory.usageLogger.client.zza(zzvy.zza);
                    Executor taskExecutor = com.google.mlkit.common.sdkinternal.a_2.c();
                    ChainedStep step = new ChainedStep(translator, 1);
                    // readyTask is continued with ChainedStep on the ML Kit executor. Success goes
                    // to TranslateChunksListener with this translator, and a failure in either
                    // step goes to DelegatingCallback on the activity.
                    translator.readyTask.continueWithTask(taskExecutor, step).addOnSuccessListener(new TranslateChunksListener(activity, translator)).addOnFailureListener(new DelegatingCallback(activity, 0));
                }
                // Both the "und" and translate paths leave the switch here.
                return;
        }
    }
}
