/*
 * A key with no state: every instance equals every other and hashes alike, whichever constructor
 * built it, since the int argument is ignored.
 */
package app.registry;

import com.google.android.gms.common.internal.Objects;

public final class EmptyKey {
    public EmptyKey() {
    }

    public EmptyKey(int value) {
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmptyKey)) {
            return false;
        }
        ((EmptyKey) obj).getClass();
        return true;
    }

    public final int hashCode() {
        return Objects.hashCode(Boolean.FALSE, Boolean.FALSE);
    }
}
