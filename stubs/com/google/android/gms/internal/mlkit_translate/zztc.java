package com.google.android.gms.internal.mlkit_translate;

/**
 * Stand-in for an internal class of ML Kit, which is not served: it stands for part of the usage
 * report that ML Kit builds about itself. Nothing is reported here, so its members only keep what
 * they are given.
 */
// Builder of the language pair in the report.
public final class zztc {
    public String source;
    public String target;

    public zztc zza(String source) {
        this.source = source;
        return this;
    }

    public zztc zzb(String target) {
        this.target = target;
        return this;
    }

    public zzte zzc() {
        return new zzte(source, target);
    }
}
