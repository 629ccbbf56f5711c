package com.google.android.gms.internal.mlkit_language_id_common;

/**
 * Stand-in for an internal class of ML Kit, which is not served: it stands for part of the usage
 * report that ML Kit builds about itself. Nothing is reported here, so its members only keep what
 * they are given.
 */
// Builder of the identifier options in the report.
public final class zziu {
    public Float confidenceThreshold;

    public zziu zzf(Float confidenceThreshold) {
        this.confidenceThreshold = confidenceThreshold;
        return this;
    }

    public Float zzi() {
        return confidenceThreshold;
    }
}
