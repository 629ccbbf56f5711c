package models;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import options.LanguagePair;

/**
 * Stand-in for ML Kit's registry of translation models (ML Kit is not served). ML Kit's
 * translator offers the languages below (its published language list); nothing is downloaded here,
 * so the models of a pair are ready when both of its languages are offered, and fail otherwise as
 * a model that can't be had does.
 */
public final class ModelRegistry {
    public static final Set<String> LANGUAGES = new HashSet<>(Arrays.asList(
            "af", "ar", "be", "bg", "bn", "ca", "cs", "cy", "da", "de", "el", "en", "eo", "es", "et",
            "fa", "fi", "fr", "ga", "gl", "gu", "he", "hi", "hr", "ht", "hu", "id", "is", "it", "ja",
            "ka", "kn", "ko", "lt", "lv", "mk", "mr", "ms", "mt", "nl", "no", "pl", "pt", "ro", "ru",
            "sk", "sl", "sq", "sv", "sw", "ta", "te", "th", "tl", "tr", "uk", "ur", "vi", "zh"));

    public Task<Void> downloadIfNeeded(LanguagePair pair) {
        for (String language : new String[] {pair.source, pair.target}) {
            if (!LANGUAGES.contains(language)) {
                return Tasks.forException(new IllegalArgumentException("No translation model for " + language));
            }
        }
        return Tasks.forResult(null);
    }
}
