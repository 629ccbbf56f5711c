/*
 * og2 predicate that casts each input to String and returns rd0.a's result.
 */
package app.dispatch3;

import yads.og2;
import yads.rd0;

public final class StringPredicate implements og2 {
    @Override
    public final boolean apply(Object input) {
        return rd0.a((String) input);
    }
}
