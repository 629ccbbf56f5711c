/*
 * Supplies a cached thread pool whose threads come from a NamedThreadFactory labelled "Firebase
 * Blocking" with argument 11, wrapped in an ExecutorHandle together with the executor from
 * ExecutorsRegistrar.d.
 */
package app.ads.dispatch;

import app.provider.Supplier;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class BlockingExecutorProvider implements Supplier {

    @Override
    public final Object get() {
        app.dispatch.Provider<ScheduledExecutorService> provider = ExecutorsRegistrar.a;
        return new ExecutorHandle(Executors.newCachedThreadPool(new NamedThreadFactory("Firebase Blocking", 11, null)), ExecutorsRegistrar.d.get());
    }
}
