package com.google.android.gms.internal.mlkit_language_id_common;

/**
 * Stand-in for an internal class of ML Kit, which is not served: it stands for part of the usage
 * report that ML Kit builds about itself. Nothing is reported here, so its members only keep what
 * they are given.
 */
// Builder of the identifier-creation event.
public final class zzhz {
    public Boolean isThick;
    public Object options;

    public zzhz zzc(Boolean isThick) {
        this.isThick = isThick;
        return this;
    }

    public zzhz zze(Object options) {
        this.options = options;
        return this;
    }
}
