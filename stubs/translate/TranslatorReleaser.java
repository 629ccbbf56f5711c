package translate;

import com.google.mlkit.nl.translate.internal.TranslateJni;

/**
 * Stand-in for ML Kit's releaser of a translator (ML Kit is not served): drops the translator's
 * hold on its engine.
 */
public final class TranslatorReleaser implements Runnable {
    public final OnDeviceTranslator translator;

    public TranslatorReleaser(OnDeviceTranslator translator) {
        this.translator = translator;
    }

    @Override
    public void run() {
        TranslateJni jni = translator.jniRef.getAndSet(null);
        if (jni != null) {
            jni.b.decrementAndGet();
        }
    }
}
