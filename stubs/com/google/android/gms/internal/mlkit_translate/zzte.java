package com.google.android.gms.internal.mlkit_translate;

/**
 * Stand-in for an internal class of ML Kit, which is not served: it stands for part of the usage
 * report that ML Kit builds about itself. Nothing is reported here, so its members only keep what
 * they are given.
 */
// The language pair in the report.
public final class zzte {
    public final String source;
    public final String target;

    public zzte(String source, String target) {
        this.source = source;
        this.target = target;
    }
}
