/*
 * For kind 0, supplies a fixed thread pool labelled "Firebase Lite" whose threads carry a
 * StrictMode thread policy, wrapped in an ExecutorHandle with ExecutorsRegistrar.d's executor; any
 * other kind returns null.
 */
package app.ads.dispatch;

import android.os.StrictMode;

import app.clock.ClockHolder;
import app.provider.Supplier;

import com.google.android.gms.common.util.Clock;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class LiteExecutorProvider implements Supplier {

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                app.dispatch.Provider<ScheduledExecutorService> provider = ExecutorsRegistrar.a;
                // Uses at least two threads: one core gives 2 and eight cores give 8.
                int max = Math.max(2, Runtime.getRuntime().availableProcessors());
                StrictMode.ThreadPolicy.Builder threadPolicyBuilder = new StrictMode.ThreadPolicy.Builder();
                // detectAll with penaltyLog reports every thread-policy violation to the log
                // without stopping the thread.
                threadPolicyBuilder.detectAll();
                return new ExecutorHandle(Executors.newFixedThreadPool(max, new NamedThreadFactory("Firebase Lite", 0, threadPolicyBuilder.penaltyLog().build())), ExecutorsRegistrar.d.get());
            }
            default: {
                Clock clock = ClockHolder.clock;
                return null;
            }
        }
    }

    public LiteExecutorProvider(int kind) {
        this.kind = kind;
    }

    public final int kind;
}
