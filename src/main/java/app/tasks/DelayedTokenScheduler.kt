/*
 * Arms a 90-minute (5,400,000 ms) timer per token through the DelayedRunner. Each pending runnable
 * is kept in a map under lock so that cancel can find and withdraw it. A timer that fires calls
 * the WorkStopper's stop with the token.
 */
package app.tasks

import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import scheduling.DelayedRunner
import work.WorkStopper
import work.WorkToken

/** Stops the work of a token when it was not cancelled within [timeoutMillis]. */
class DelayedTokenScheduler(
    val runnableScheduler: DelayedRunner,
    val listener: WorkStopper
) {
    val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(90L)
    val lock = Any()
    val pending = LinkedHashMap<WorkToken, Runnable>()

    fun schedule(token: WorkToken) {
        val runnable = DispatchRunnable(0, this, token)
        synchronized(lock) {
            pending.put(token, runnable)
        }
        runnableScheduler.runDelayed(runnable, timeoutMillis)
    }

    fun cancel(token: WorkToken) {
        var runnable: Runnable?
        synchronized(lock) {
            runnable = pending.remove(token)
        }
        // A token that is unknown or already cancelled finds nothing and is ignored.
        if (runnable != null) {
            runnableScheduler.cancel(runnable!!)
        }
    }
}
