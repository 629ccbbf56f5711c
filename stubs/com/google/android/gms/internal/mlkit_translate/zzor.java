package com.google.android.gms.internal.mlkit_translate;

/**
 * Stand-in for an internal class of ML Kit, which is not served: it stands for part of the usage
 * report that ML Kit builds about itself. Nothing is reported here, so its members only keep what
 * they are given.
 */
// Builder of one report entry.
public final class zzor {
    public zzoo type;
    public Object event;

    public zzor zze(zzoo type) {
        this.type = type;
        return this;
    }

    public zzor zzj(Object event) {
        this.event = event;
        return this;
    }
}
