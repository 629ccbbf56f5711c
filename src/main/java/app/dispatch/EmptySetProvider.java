/*
 * Value provider that always yields the shared immutable empty set from Collections.
 */
package app.dispatch;

import java.util.Collections;

import app.inject.ValueProvider;

public final class EmptySetProvider implements ValueProvider {
    @Override // app.inject.ValueProvider
    public final Object get() {
        return Collections.EMPTY_SET;
    }
}
