package mlkitcore;

import android.app.ActivityThread;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ML Kit's component registry (MlKitContext; ML Kit is not served). It holds one
 * instance of each component class, made on first use by the class's no-argument constructor, and
 * gives the application's context, which ML Kit's own start-up provider would have handed it.
 */
public final class MlKitInstanceProvider {
    private static final MlKitInstanceProvider INSTANCE = new MlKitInstanceProvider();

    private final Map<Class<?>, Object> components = new HashMap<>();

    public static MlKitInstanceProvider getInstance() {
        return INSTANCE;
    }

    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No ML Kit component " + type.getName(), e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }

    public Context getContext() {
        return ActivityThread.currentApplication();
    }
}
