/*
 * Selects one of four behaviours with the kind fixed at construction, and casts both arguments and
 * the payload to the types that branch needs. Kinds 1 and 2 take a Composer and an int and either
 * call Y6.j_2.a or composer.C(). Kind 0 turns a packed size into a packed offset through the
 * payload. Any other kind takes a set of changed objects, adds them to the recomposer's collection
 * under its lock, and resumes the work returned by z after releasing the lock. Every branch except
 * kind 0 returns N9.q_2.a.
 */
package app.dispatch2;

import androidx.collection.ScatterSet;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.collection.ScatterSetWrapper;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.Map;
import java.util.Set;

/**
 * Two-argument lambda whose behaviour is selected by {@code kind}:
 * <ul>
 *   <li><b>kind 0</b> — aligns a size with the captured alignment and returns the resulting offset.</li>
 *   <li><b>kind 1</b> — composes content from the captured value combined with the current composition local map.</li>
 *   <li><b>kind 2</b> — composes content from the captured map.</li>
 *   <li><b>any other kind</b> — records changed objects in the captured recomposer and resumes its pending work.</li>
 * </ul>
 */
public final class MultiModeLambda implements ba.p_2 {
    /**
     * Fixed for the object's lifetime; a value other than 0, 1 or 2 selects the default branch.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so it must match the kind or invoke throws
     * ClassCastException.
     */
    public final Object payload;

    public MultiModeLambda(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Fixes kind to 1, the only branch that casts the payload to Y6.p_2.
     */
    public MultiModeLambda(Y6.p_2 theme) {
        this.kind = 1;
        this.payload = theme;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 1: {
                final Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // Passes the lowest bit of changed and whether its two lowest bits differ from 2;
                // for example, changed 2 gives 0 and false, and changed 3 gives 1 and true.
                if (composer.p((changed & 1), ((changed & 3) != 2))) {
                    Y6.p_2 theme = (Y6.p_2) this.payload;
                    // Calls X on theme.c and the Map that the composer returns for key c7.e_2.a,
                    // then passes the result with Modifier.a_2.b to Y6.j_2.a.
                    Y6.j_2.a(kotlin.collections.a_2.X(theme.c, (Map) composer.j(c7.e_2.a)),
                            Modifier.a_2.b, composer, 0, 0);
                } else {
                    composer.C();
                }
                return N9.q_2.a;
            }
            case 2: {
                final Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.p((changed & 1), ((changed & 3) != 2))) {
                    // Unlike kind 1, passes the payload Map directly, with null in place of a
                    // modifier and 2 as the final argument.
                    Y6.j_2.a((Map) this.payload, null, composer, 0, 2);
                } else {
                    composer.C();
                }
                return N9.q_2.a;
            }
            case 0: {
                O0.k_2 size = (O0.k_2) p1;
                LayoutDirection direction = (LayoutDirection) p2;
                // lower 32 bits of the packed size hold the height
                int height = (int) (size.a & 0xffffffffL);
                // The upper half stays 0 and the lower half holds the int from a(0, height); the
                // mask stops a negative result from sign-extending into the upper half, so -5
                // gives 0x00000000FFFFFFFB.
                long offset = (long) 0 << 32 | 0xffffffffL & ((W.c_2.b_2) this.payload).a(0, height);
                return new O0.i(offset);
            }
            default: {
                final Set keys = (Set) p1;
                U.f_2 composer = (U.f_2) p2;
                final Recomposer parent = (Recomposer) this.payload;
                sb.g_2 toResume;
                // The state check, the insertions into parent.g and the call to z all happen while
                // parent.b is held.
                synchronized (parent.b) {
                    // Below Idle, nothing is added and toResume stays null, so no work is resumed.
                    if (((Recomposer.State) parent.t_3.getValue()).compareTo(
                            Recomposer.State.Idle) >= 0) {
                        t.H_2 target = parent.g;
                        // Reads the ScatterSet's metadata and element arrays directly instead of
                        // going through an iterator.
                        if (keys instanceof ScatterSetWrapper) {
                            final ScatterSet map = ((ScatterSetWrapper) keys).b;
                            Object[] values = map.b;
                            long[] metadata = map.a;
                            // With fewer than two metadata words, i is negative and no slot is
                            // visited.
                            int i = metadata.length - 2;
                            if (i >= 0) {
                                // walk the metadata groups and visit every occupied slot
                                for (int ix = 0; ; ix++) {
                                    long m = metadata[ix];
                                    if ((~m << 7 & m & 0x8080808080808080L) != -9187201950435737472L) {
                                        // n is 8 for each group before the last; when ix equals i,
                                        // ~(0) >>> 31 is 1, so the last group scans only 7 slots.
                                        int n = 8 - (~(ix - i) >>> 31);
                                        for (int j = 0; j < n; j++) {
                                            // A slot counts only when its low byte is below 0x80,
                                            // so bytes with the high bit set are skipped.
                                            if ((0xFFL & m) < 0x80L) {
                                                // Each group holds 8 slots, so group 2 and slot 3
                                                // map to index 19.
                                                final Object element = values[(ix << 3) + j];
                                                boolean keep;
                                                // A U.u_2 is added only when b(1) returns true; any
                                                // other object is always added.
                                                if (element instanceof U.u_2) {
                                                    keep = ((U.u_2) element).b(1);
                                                } else {
                                                    keep = true;
                                                }
                                                if (keep)
                                                    target.d(element);
                                            }
                                            // Shifts the next slot's byte into the low position
                                            // for the check above.
                                            m >>= 8;
                                        }
                                        if (n != 8) break;
                                    }
                                    if (ix == i) break;
                                }
                            }
                        } else {
                            // The same filter as the fast path, applied through the Set's
                            // iterator.
                            for (final Object e : keys) {
                                boolean keep;
                                if (e instanceof U.u_2) {
                                    keep = ((U.u_2) e).b(1);
                                } else {
                                    keep = true;
                                }
                                if (keep)
                                    target.d(e);
                            }
                        }
                        toResume = parent.z();
                    } else {
                        toResume = null;
                    }
                }
                // The resume happens after the synchronized block, so the resumed work does not
                // run while parent.b is held.
                if (toResume != null) {
                    final N9.q_2 result = N9.q_2.a;
                    ((kotlinx.coroutines.c_2) toResume).resumeWith(result);
                }
                return N9.q_2.a;
            }
        }
    }
}
