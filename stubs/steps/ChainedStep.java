package steps;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import translate.OnDeviceTranslator;

/**
 * Stand-in for ML Kit's step that follows a translator's ready task (ML Kit is not served). The
 * app uses kind 1: once the translator is ready, the models of its language pair are made ready
 * (ModelRegistry). A failed ready task fails the step.
 */
public final class ChainedStep implements Continuation<Void, Task<Void>> {
    public final OnDeviceTranslator translator;
    public final int kind;

    public ChainedStep(OnDeviceTranslator translator, int kind) {
        this.translator = translator;
        this.kind = kind;
    }

    @Override
    public Task<Void> then(Task<Void> ready) throws Exception {
        if (!ready.isSuccessful()) {
            throw ready.getException();
        }
        return translator.modelRegistry.downloadIfNeeded(translator.languagePair);
    }
}
