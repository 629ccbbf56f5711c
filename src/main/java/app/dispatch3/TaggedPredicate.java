/*
 * Predicate that picks its test by kind: kind 0 checks a Map.Entry with qd0.a, and any other kind
 * accepts exactly the non-null values.
 */
package app.dispatch3;

import java.util.Map;

import yads.qd0;

public final class TaggedPredicate implements m5.e_2 {
    public final int kind;

    public TaggedPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean apply(Object value) {
        switch (kind) {
        case 0:
            return qd0.a((Map.Entry) value);
        default:
            return ((String) value) != null;
        }
    }
}
