package com.google.android.gms.internal.mlkit_translate;

/**
 * Stand-in for an internal class of ML Kit, which is not served: it stands for part of the usage
 * report that ML Kit builds about itself. Nothing is reported here, so its members only keep what
 * they are given.
 */
// Builder of a translator load or creation record (latency, error).
public final class zzoa {
    public long latencyMs;
    public zzop error;

    public zzoa zza(long latencyMs) {
        this.latencyMs = latencyMs;
        return this;
    }

    public zzoa zzb(zzop error) {
        this.error = error;
        return this;
    }

    public zzoc zzd() {
        return new zzoc(latencyMs, error);
    }
}
