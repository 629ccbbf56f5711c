package com.google.android.gms.internal.mlkit_translate;

/**
 * Stand-in for an internal class of ML Kit, which is not served: it stands for part of the usage
 * report that ML Kit builds about itself. Nothing is reported here, so its members only keep what
 * they are given.
 */
public enum zzoq {
    ON_DEVICE_TRANSLATOR_CREATE,
    ON_DEVICE_TRANSLATOR_LOAD
}
