/*
 * og2 predicate that casts each input to Map.Entry and returns rd0.a's verdict on that entry.
 */
package app.dispatch3;

import java.util.Map;

import yads.og2;
import yads.rd0;

public final class EntryPredicate implements og2 {
    @Override
    public final boolean apply(Object input) {
        return rd0.a((Map.Entry) input);
    }
}
