/*
 * Builds a component on demand: get() wraps the spec and the listener in a RestrictedContainer and
 * passes it to the spec's instance factory. It runs the factory again on every call and keeps no
 * cached result.
 */
package app.dispatch;

import app.inject.ValueProvider;

public final class ProviderFactory implements ValueProvider {
    public final AudioSinkListener module;
    public final ComponentSpec factory;

    public ProviderFactory(AudioSinkListener audioSinkListener, ComponentSpec spec) {
        this.module = audioSinkListener;
        this.factory = spec;
    }

    @Override // app.inject.ValueProvider
    public final Object get() {
        AudioSinkListener audioSinkListener = this.module;
        ComponentSpec spec = this.factory;
        audioSinkListener.getClass();
        return spec.instanceFactory.create(new RestrictedContainer(spec, audioSinkListener));
    }
}
