package com.google.android.gms.internal.mlkit_common;

/**
 * Stand-in for an internal class of ML Kit, which is not served: it stands for part of the usage
 * report that ML Kit builds about itself. Nothing is reported here, so its members only keep what
 * they are given.
 */
// Gives the logger of an ML Kit module by name.
public final class zzss {
    public static zzsh zzb(String name) {
        return new zzsh(name);
    }
}
