/*
 * Builds, once in the constructor, a map from each remote class to its provider; Registration
 * pairs a RemoteBase subclass with a Provider.
 */
package app.registry;

import com.google.android.gms.common.annotation.KeepForSdk;

import inject.Provider;

import java.util.HashMap;
import java.util.Set;

public final class ComponentRegistry {
    public final HashMap registry;

    @KeepForSdk
    public static final class Registration {
        public final Class remoteClass;
        public final Provider factory;

        @KeepForSdk
        public <RemoteT extends RemoteBase> Registration(Class<RemoteT> remoteClass, Provider<Object> factory) {
            this.remoteClass = remoteClass;
            this.factory = factory;
        }
    }

    @KeepForSdk
    public ComponentRegistry(Set<Registration> set) {
        this.registry = new HashMap();
        // HashMap.put replaces, so a class registered twice keeps whichever provider the set
        // yields last, and an empty set gives an empty map.
        for (Registration registration : set) {
            this.registry.put(registration.remoteClass, registration.factory);
        }
    }
}
