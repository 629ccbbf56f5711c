package app.listeners;

import com.applovin.impl.h5_2;
import com.applovin.impl.s4_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.shadow.okhttp3.Call;
import com.applovin.shadow.okhttp3.EventListener;
import com.applovin.shadow.okhttp3.internal.Util;
import com.google.android.gms.cloudmessaging.CloudMessage;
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
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.mlkit.nl.translate.internal.TranslateJni;

import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;
import io.appmetrica.analytics.impl.J5_2;

import java.util.List;
import java.util.concurrent.Executor;

import captions.CaptionGroup;
import components.MlKitInstanceProvider;
import components.ResourceHandle;
import components.ResourceTracker;
import events.ListenerGroup;
import functional.Mapper;
import media.audio.events.PlaybackAnalyticsListener;
import models.ModelRegistry;
import notifications.NotificationEvents;
import options.LanguagePair;
import player.ExoPlayerComponent;
import steps.ChainedStep;
import textcopy.jdklls.cptxtapp.Activities.TranslatetextActivity;
import translate.OnDeviceTranslator;
import translate.TranslateLogHelper;
import translate.TranslateLoggers;
import translate.TranslatorReleaser;
import translate.TranslatorSettings;

import yads.iz;
import yads.k22;
import yads.l12;
import yads.ny1;
import yads.ok0;
import yads.zc0;

/**
 * Generic multiplexing listener that delegates to a stored target and invokes
 * the appropriate callback method used across multiple call sites.
 */
public final class DispatchListener
        implements OnSuccessListener, k22, iz, ListenerGroup.Event, MaxAdapter.OnCompletionListener, Mapper, EventListener.Factory, ActivationBarrierCallback {
    /**
     * type picks the branch in apply, onSuccess and invoke. The other callbacks ignore it and cast
     * target directly, so target must match the interface this instance is registered for.
     */
    public final int type;
    public final Object target;

    public DispatchListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Fixed type 4 with the list as target; eventTime is not kept.
     */
    public DispatchListener(PlaybackAnalyticsListener.EventTime eventTime, List list) {
        this.type = 4;
        this.target = list;
    }

    @Override
    public Object apply(Object obj) {
        // Type 6 treats target as b_2 and any other type as AppLovinNativeAdImpl, so a mismatched
        // pairing fails with ClassCastException.
        switch (this.type) {
            case 6:
                com.applovin.impl.sdk.ad.b_2 ad = (com.applovin.impl.sdk.ad.b_2) this.target;
                return com.applovin.impl.sdk.ad.b_2.H(ad, (h5_2) obj);
            default:
                AppLovinNativeAdImpl impl = (AppLovinNativeAdImpl) this.target;
                return AppLovinNativeAdImpl.e(impl, (h5_2) obj);
        }
    }

    @Override
    public void accept(Object obj) {
        // target must be an Exception here.
        zc0.a((Exception) this.target, (ok0) obj);
    }

    @Override
    public EventListener create(Call call) {
        return Util.a((EventListener) this.target, call);
    }

    @Override
    public void onSuccess(Object obj) {
        // Type 0 handles a language-identification result for TranslatetextActivity. Every other
        // type treats target as FirebaseMessaging and obj as CloudMessage.
        switch (this.type) {
            case 0:
                String language = (String) obj;
                TranslatetextActivity activity = (TranslatetextActivity) this.target;
                // "und" is the undetermined-language code; no translator is built in that case.
                if (language.equals("und")) {
                    activity.showResult("Language not identified, Try again");
                } else {
                    // Build an on-device translator from the detected language to the chosen one
                    String languageCode = activity.languageCode;
                    // checkNotNull throws on a null code before anything is created.
                    String sourceCode = Preconditions.checkNotNull(language);
                    String targetCode = Preconditions.checkNotNull(languageCode);
                    LanguagePair languagePair = new LanguagePair(sourceCode, targetCode);
                    OnDeviceTranslator.Factory factory = MlKitInstanceProvider.getInstance().get(OnDeviceTranslator.Factory.class);
                    zztc optionsBuilder = new zztc();
                    optionsBuilder.zza(sourceCode);
                    optionsBuilder.zzb(targetCode);
                    zzte options = optionsBuilder.zzc();
                    TranslateLoggers loggers = factory.loggers;
                    zzva statsLogger = loggers.statsLogger;
                    zzuy logger = loggers.logger;
                    TranslateLogHelper logHelper = new TranslateLogHelper(logger, statsLogger, options);
                    // The JNI object comes from the factory cache keyed by the language pair, so
                    // pairs that are the same share one.
                    TranslateJni jni = (TranslateJni) factory.jniCache.get(languagePair);
                    Executor executor = (Executor) factory.executors.provider.get();
                    TranslatorSettings settings = factory.settings;
                    ModelRegistry modelRegistry = factory.modelRegistry;
                    OnDeviceTranslator translator = new OnDeviceTranslator(languagePair, modelRegistry, jni, logHelper, executor, settings);
                    TranslatorReleaser releaser = new TranslatorReleaser(translator);
                    ResourceHandle.Factory handleFactory = factory.handleFactory;
                    zzsh commonLogger = zzss.zzb("common");
                    ResourceTracker tracker = handleFactory.tracker;
                    // The handle ties the translator to the tracker and the releaser that frees
                    // it.
                    translator.resourceHandle = new ResourceHandle(translator, tracker, releaser, commonLogger);
                    ((TranslateJni) translator.jniRef.get()).b.incrementAndGet();
                    TranslateLogHelper translatorLogHelper = translator.logHelper;
                    zzoc creationEvent = new zzoa().zzd();
                    zzsb event = new zzsb();
                    event.zze(translatorLogHelper.options);
                    event.zzb(creationEvent);
                    // Creation is logged before any translation starts.
                    translatorLogHelper.log(event, zzoq.ON_DEVICE_TRANSLATOR_CREATE);
                    factory.usageLogger.client.zza(zzvy.zza);
                    Executor taskExecutor = com.google.mlkit.common.sdkinternal.a_2.c();
                    // Translation starts only after readyTask and this chained step succeed.
                    // Failures go to the activity through DelegatingCallback.
                    ChainedStep step = new ChainedStep(translator, 1);
                    translator.readyTask.continueWithTask(taskExecutor, step).addOnSuccessListener(new TranslateConsentListener(activity, translator)).addOnFailureListener(new DelegatingCallback(activity, 0));
                }
                return;
            default:
                CloudMessage intent = (CloudMessage) obj;
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                // A null message is ignored.
                if (intent != null) {
                    NotificationEvents.log(intent.getIntent());
                    Task proxiedNotificationData = messaging.d.c.getProxiedNotificationData();
                    // Type 8 routes the proxied result back through the default branch of this
                    // method.
                    DispatchListener listener = new DispatchListener(messaging, 8);
                    proxiedNotificationData.addOnSuccessListener(messaging.g, listener);
                }
                return;
        }
    }

    @Override
    public void invoke(Object obj) {
        switch (this.type) {
            // Only type 3 acts; every other type ignores the event.
            case 3:
                ExoPlayerComponent component = (ExoPlayerComponent) obj;
                // target must be the CaptionGroup to deliver.
                component.onCaptions((CaptionGroup) this.target);
                return;
            default:
        }
    }

    @Override
    public void onCompletion(MaxAdapter.InitializationStatus status, String str) {
        com.applovin.impl.mediation.f_2.b((s4_2) this.target, status, str);
    }

    @Override
    public void onWaitFinished() {
        J5_2.a((J5_2) this.target);
    }

    @Override
    public boolean a(l12 l12) {
        return ny1.d((ny1) this.target, l12);
    }

}
