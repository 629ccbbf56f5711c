/*
 * Runnable that runs one of four deferred actions chosen by kind. The last kind finishes a piece
 * of work for a Processor. It reads a reschedule flag from a future, drops the worker from the
 * processor's registry and logs the outcome. It then tells every execution listener, all under the
 * processor's lock.
 */
package app.dispatch3;

import android.content.Context;

import androidx.work.impl.utils.futures.AbstractFuture;

import callbacks.TaskHost;
import callbacks.TaskHost$Task$Runner;
import callbacks.TaskListener;

import java.util.Iterator;
import java.util.concurrent.ExecutionException;

import model.WorkGenerationalId;

import processing.ExecutionListener;
import processing.Processor;
import processing.WorkerWrapper;

import specs.WorkSpecs;

import yads.bl3;
import yads.bo1;
import yads.fl3;

public final class WorkerTask2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public WorkerTask2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        Processor owner;
        boolean mNeedsReschedule;
        switch (kind) {
            case 0:
                bo1.a((bo1) first, (fl3) second, (bl3) third);
                return;
            case 1:
                com.applovin.impl.sdk.m_2.b((com.applovin.impl.sdk.m_2) first, (com.applovin.impl.sdk.ad.b_2) second, (Context) third);
                return;
            case 2:
                {
                    // The task is the Runner's enclosing instance, and it is reported to the
                    // listener together with the Throwable in third.
                    TaskHost.Task task = ((TaskHost$Task$Runner) first).this$0;
                    ((TaskListener) second).onError(task, (Throwable) third);
                    return;
                }
            default:
                owner = (Processor) first;
                AbstractFuture future = (androidx.work.impl.utils.futures.a_2) second;
                WorkerWrapper wrapper = (WorkerWrapper) third;
                try {
                    // get blocks until the future completes; an interrupt or a failed computation
                    // is counted as a reschedule request.
                    mNeedsReschedule = (Boolean)future.get();
                } catch (InterruptedException | ExecutionException ignored) {
                    mNeedsReschedule = true;
                }

                synchronized (owner.lock) {
                    WorkGenerationalId generationalId = WorkSpecs.generationalIdOf(wrapper.workSpec);
                    String workSpecId = generationalId.workSpecId;
                    // The wrapper is removed only if it is the same instance still registered
                    // under that id, so a newer wrapper for the same work is left in place.
                    if (owner.getWrapper(workSpecId) == wrapper) {
                        owner.removeWrapper(workSpecId);
                    }
                    androidx.work.j_2.e().a(Processor.TAG, Processor.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + mNeedsReschedule);
                    Iterator iterator = owner.executionListeners.iterator();
                    // Listeners are called while the lock is still held, in iteration order.
                    while (iterator.hasNext()) {
                        ((ExecutionListener) iterator.next()).onExecuted(generationalId, mNeedsReschedule);
                    }
                }

                return;
        }
    }
}
