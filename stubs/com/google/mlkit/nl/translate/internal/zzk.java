package com.google.mlkit.nl.translate.internal;

/**
 * Stand-in for ML Kit's translator load error (ML Kit is not served), with the error code b that
 * ML Kit reports. Nothing throws it here.
 */
public final class zzk extends Exception {
    public final Object b;

    public zzk(String message, Object b) {
        super(message);
        this.b = b;
    }
}
