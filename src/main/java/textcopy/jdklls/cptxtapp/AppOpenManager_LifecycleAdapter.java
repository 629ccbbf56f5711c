package textcopy.jdklls.cptxtapp;

import observers.OnStartObserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter{
    public final OnStartObserver observer;
    public AppOpenManager_LifecycleAdapter(OnStartObserver observer) {
        this.observer = observer;
    }
    /**
     * Only ON_START reaches the observer. Calls with onAny set and every other event are ignored,
     * and a null logger lets every ON_START through.
     */
    public final void callMethods(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // onStart is forwarded only once per logger
        if (!onAny && Lifecycle.Event.ON_START == event && (!hasLogger || logger.approveCall("onStart", 1))) {
            observer.onStart();
        }
    }
}
