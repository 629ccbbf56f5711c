package com.google.mlkit.common.sdkinternal;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for ML Kit's task executor (ML Kit is not served): c() is the worker thread on which
 * ML Kit runs its models, one background thread shared by every caller.
 */
public final class a_2 {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "mlkit-worker");
        thread.setDaemon(true);
        return thread;
    });

    public static Executor c() {
        return WORKER;
    }
}
