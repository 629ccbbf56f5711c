package com.google.android.gms.internal.mlkit_translate;

/**
 * Stand-in for an internal class of ML Kit, which is not served: it stands for part of the usage
 * report that ML Kit builds about itself. Nothing is reported here, so its members only keep what
 * they are given.
 */
// Builder of a translator event.
public final class zzsb {
    public zzte options;
    public zzoc record;
    public zzsc failure;
    public Object errorCode;

    public zzsb zze(zzte options) {
        this.options = options;
        return this;
    }

    public zzsb zzb(zzoc record) {
        this.record = record;
        return this;
    }

    public zzsb zzg(zzsc failure) {
        this.failure = failure;
        return this;
    }

    public zzsb zzd(Object errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public zzsb zzj() {
        return this;
    }
}
