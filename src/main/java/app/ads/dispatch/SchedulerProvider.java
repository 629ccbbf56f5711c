/*
 * Creates a new single-thread scheduled executor on each get call, whose thread comes from a
 * NamedThreadFactory labelled "Firebase Scheduler" with no thread policy.
 */
package app.ads.dispatch;

import app.provider.Supplier;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerProvider implements Supplier {

    @Override
    public final Object get() {
        app.dispatch.Provider<ScheduledExecutorService> provider = ExecutorsRegistrar.a;
        return Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("Firebase Scheduler", 0, null));
    }
}
