package translate;

import com.google.android.gms.internal.mlkit_translate.zzvy;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.nl.translate.internal.TranslateJni;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import components.ResourceHandle;
import models.ModelRegistry;
import options.LanguagePair;

/**
 * Stand-in for ML Kit's on-device translator (ML Kit is not served). translate runs the text
 * through the engine of the translator's language pair (TranslateJni, itself a stand-in that
 * does not translate) on the translator's executor. readyTask is done at once: no engine has to
 * be loaded here.
 */
public final class OnDeviceTranslator {
    public final LanguagePair languagePair;
    public final ModelRegistry modelRegistry;
    public final AtomicReference<TranslateJni> jniRef;
    public final TranslateLogHelper logHelper;
    public final Executor executor;
    public final TranslatorSettings settings;
    public final Task<Void> readyTask = Tasks.forResult(null);
    public ResourceHandle resourceHandle;

    public OnDeviceTranslator(LanguagePair languagePair, ModelRegistry modelRegistry, TranslateJni jni,
                              TranslateLogHelper logHelper, Executor executor, TranslatorSettings settings) {
        this.languagePair = languagePair;
        this.modelRegistry = modelRegistry;
        this.jniRef = new AtomicReference<>(jni);
        this.logHelper = logHelper;
        this.executor = executor;
        this.settings = settings;
    }

    public Task<String> translate(String text) {
        return Tasks.call(executor, () -> {
            TranslateJni jni = jniRef.get();
            if (jni == null) {
                throw new IllegalStateException("Translator has been closed");
            }
            return jni.translate(text);
        });
    }

    /**
     * Makes translators; one per process (from mlkitcore.MlKitInstanceProvider), holding what
     * translators share: loggers, one engine per language pair, executors, settings, models.
     */
    public static final class Factory {
        public final TranslateLoggers loggers = new TranslateLoggers();
        public final JniCache jniCache = new JniCache();
        public final ExecutorSelector executors = new ExecutorSelector();
        public final TranslatorSettings settings = new TranslatorSettings();
        public final ModelRegistry modelRegistry = new ModelRegistry();
        public final ResourceHandle.Factory handleFactory = new ResourceHandle.Factory();
        public final UsageLogger usageLogger = new UsageLogger();
    }

    /** One engine per language pair, made on first use. */
    public static final class JniCache {
        private final Map<LanguagePair, TranslateJni> engines = new HashMap<>();

        public synchronized TranslateJni get(LanguagePair pair) {
            TranslateJni jni = engines.get(pair);
            if (jni == null) {
                jni = new TranslateJni(pair);
                engines.put(pair, jni);
            }
            return jni;
        }
    }

    /** Counts translator use for ML Kit's usage report, which is not sent here. */
    public static final class UsageLogger {
        public final UsageClient client = new UsageClient();
    }

    public static final class UsageClient {
        public void zza(zzvy usage) {
        }
    }
}
