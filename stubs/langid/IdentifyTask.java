package langid;

import com.google.mlkit.nl.languageid.internal.a_2;

import java.util.concurrent.Callable;

/**
 * Stand-in for ML Kit's identification task (ML Kit is not served): identifies the language of
 * text with the identifier's model. The identifier and whether the model still had to be loaded
 * were for ML Kit's usage report, which is not kept here.
 */
public final class IdentifyTask implements Callable<String> {
    public final a_2 identifier;
    public final LanguageIdModel model;
    public final String text;
    public final boolean notLoaded;

    public IdentifyTask(a_2 identifier, LanguageIdModel model, String text, boolean notLoaded) {
        this.identifier = identifier;
        this.model = model;
        this.text = text;
        this.notLoaded = notLoaded;
    }

    @Override
    public String call() {
        return model.identify(text);
    }
}
