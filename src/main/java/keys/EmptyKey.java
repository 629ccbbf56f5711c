/*
 * Stateless key type: every EmptyKey equals every other one, all share one hash code, and EMPTY
 * gives a ready instance.
 */
package keys;

import com.google.android.gms.common.internal.Objects;

public final class EmptyKey {
    public static final EmptyKey EMPTY;

    static {
        EMPTY = new EmptyKey(0);
    }

    public EmptyKey() {
    }

    @Override
    public final boolean equals(Object obj) {
        // Objects.equal(null, null) is always true, so this check returns false only for objects
        // that are not an EmptyKey.
        if (this != obj) {
            if (!(obj instanceof EmptyKey) || !Objects.equal(null, null) || !Objects.equal(null, null))
                return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(null, null);
    }

    public EmptyKey(int i) {
    }
}
