package com.google.android.gms.internal.mlkit_translate;

/**
 * Stand-in for an internal class of ML Kit, which is not served: it stands for part of the usage
 * report that ML Kit builds about itself. Nothing is reported here, so its members only keep what
 * they are given.
 */
// A named latency measurement.
public final class zztv {
    public final String name;
    public long latencyMs;

    private zztv(String name) {
        this.name = name;
    }

    public static zztv zzd(String name) {
        return new zztv(name);
    }

    public void zzb(long latencyMs) {
        this.latencyMs = latencyMs;
    }
}
