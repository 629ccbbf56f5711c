/*
 * Wraps an already built ComponentRegistrar as a value provider; get() returns that same stored
 * instance on every call.
 */
package app.dispatch;

import com.google.firebase.components.ComponentRegistrar;

import app.inject.ValueProvider;

public final class InstanceProvider implements ValueProvider {
    public final ComponentRegistrar component;

    public InstanceProvider(ComponentRegistrar componentRegistrar) {
        this.component = componentRegistrar;
    }

    @Override // app.inject.ValueProvider
    public final Object get() {
        return this.component;
    }
}
