package com.google.android.gms.internal.mlkit_language_id_common;

/**
 * Stand-in for an internal class of ML Kit, which is not served: it stands for part of the usage
 * report that ML Kit builds about itself. Nothing is reported here, so its members only keep what
 * they are given.
 */
// One report entry: an event and its version.
public final class zzll {
    public final zzhz event;
    public final int version;

    private zzll(zzhz event, int version) {
        this.event = event;
        this.version = version;
    }

    public static zzll zzg(zzhz event, int version) {
        return new zzll(event, version);
    }
}
