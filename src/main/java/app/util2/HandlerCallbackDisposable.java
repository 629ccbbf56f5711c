/*
 * Disposable that, on dispose, removes the pending task from the host's handler, so a task posted
 * there and not yet run never runs.
 */
package app.util2;

import disposable.Disposable2;

public final class HandlerCallbackDisposable implements Disposable2 {
    public final HandlerHost host;
    public final Runnable task;

    public HandlerCallbackDisposable(HandlerHost host, Runnable task) {
        this.host = host;
        this.task = task;
    }

    @Override
    public void dispose() {
        host.handler.removeCallbacks(task);
    }
}
