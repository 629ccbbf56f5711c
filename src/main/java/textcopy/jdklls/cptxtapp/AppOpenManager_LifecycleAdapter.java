package textcopy.jdklls.cptxtapp;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Found by the lifecycle library under this name for AppOpenManager's ON_START method.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager observer;
    public AppOpenManager_LifecycleAdapter(AppOpenManager observer) {
        this.observer = observer;
    }
    /**
     * Only ON_START reaches the observer. Calls with onAny set and every other event are ignored,
     * and a null logger lets every ON_START through.
     */
    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // onStart is forwarded only once per logger
        if (!onAny && Lifecycle.Event.ON_START == event && (!hasLogger || logger.approveCall("onStart", 1))) {
            observer.onStart();
        }
    }
}
