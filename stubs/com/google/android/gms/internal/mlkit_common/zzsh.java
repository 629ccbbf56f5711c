package com.google.android.gms.internal.mlkit_common;

/**
 * Stand-in for an internal class of ML Kit, which is not served: it stands for part of the usage
 * report that ML Kit builds about itself. Nothing is reported here, so its members only keep what
 * they are given.
 */
// A logger of the ML Kit common module.
public final class zzsh {
    public final String name;

    public zzsh(String name) {
        this.name = name;
    }
}
