package langid;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.optimaize.langdetect.DetectedLanguage;
import com.optimaize.langdetect.LanguageDetector;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.LanguageProfileReader;
import com.optimaize.langdetect.text.CommonTextObjectFactories;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import langidconfig.IdentifierConfig;

/**
 * Stand-in for ML Kit's on-device language-identification model (ML Kit is not served and its
 * native model can't load here). The model is the served JVM detector
 * com.optimaize.languagedetector with its built-in language profiles, loaded on the first task.
 * identify gives the code of the most probable language when its probability reaches the
 * configured threshold, else "und" as ML Kit does.
 */
public final class LanguageIdModel {
    public IdentifierConfig config;
    public final AtomicInteger refCount = new AtomicInteger();
    public final AtomicBoolean loaded = new AtomicBoolean();

    private LanguageDetector detector;

    // Runs task on executor once the model is loaded; a failure to load or to run fails the task.
    public Task<String> runTask(Executor executor, Callable<String> task, CancellationToken token) {
        TaskCompletionSource<String> source = new TaskCompletionSource<>(token);
        executor.execute(() -> {
            try {
                load();
                source.trySetResult(task.call());
            } catch (Exception e) {
                source.trySetException(e);
            }
        });
        return source.getTask();
    }

    private synchronized void load() throws IOException {
        if (detector == null) {
            detector = LanguageDetectorBuilder.create(NgramExtractors.standard())
                    .withProfiles(new LanguageProfileReader().readAllBuiltIn())
                    .build();
            loaded.set(true);
        }
    }

    public String identify(String text) {
        // Best first
        List<DetectedLanguage> languages = detector.getProbabilities(
                CommonTextObjectFactories.forDetectingOnLargeText().forText(text));
        if (!languages.isEmpty() && languages.get(0).getProbability() >= config.confidenceThreshold) {
            return languages.get(0).getLocale().getLanguage();
        }
        return "und";
    }
}
