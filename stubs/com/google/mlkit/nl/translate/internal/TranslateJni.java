package com.google.mlkit.nl.translate.internal;

import java.util.concurrent.atomic.AtomicInteger;

import options.LanguagePair;

/**
 * Stand-in for ML Kit's native translation engine of one language pair. ML Kit is not served, its
 * native engine can't load here and no served package translates text, so this engine does not
 * translate: translate returns the text unchanged behind the tag "[source→target] " (for the pair
 * en, fr: "Hello." becomes "[en→fr] Hello."), which shows that the text went through the engine of
 * that pair. b counts the translators that use this engine.
 */
public final class TranslateJni {
    public final LanguagePair pair;
    public final AtomicInteger b = new AtomicInteger();

    public TranslateJni(LanguagePair pair) {
        this.pair = pair;
    }

    public String translate(String text) {
        return "[" + pair.source + "→" + pair.target + "] " + text;
    }
}
