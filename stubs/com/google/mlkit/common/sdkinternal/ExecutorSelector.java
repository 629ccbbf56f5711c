package com.google.mlkit.common.sdkinternal;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

/**
 * Stand-in for ML Kit's executor selector (ML Kit is not served): with no executor chosen by the
 * caller, it provides ML Kit's worker thread.
 */
public final class ExecutorSelector {
    public final Supplier<Executor> provider = a_2::c;
}
