/*
 * Runs one deferred action on a single target chosen by kind, and most kinds just cast the target
 * and make one call. Kind 3 decides how a ConstraintTrackingWorker finishes: it creates the
 * delegate worker named in the input data, checks its constraints, and then fails, asks for a
 * retry or starts the delegate. Once started, the delegate's future is handed to ActionRunnable
 * kind 6, which forwards the outcome into the worker's result future e under the lock worker.c.
 * Each path past the first check ends either by setting e or by leaving that to kind 6.
 */
package app.dispatch3

import android.content.Context
import android.widget.EditText
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.work.ListenableWorker
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.constraints.listen
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.futures.AbstractFuture
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.applovin.impl.a2_2
import com.applovin.impl.f4_2
import com.applovin.impl.l4_2
import com.applovin.impl.l5_2
import com.vungle.ads.internal.presenter.MRAIDPresenter
import com.yandex.div.core.view2.animations.DivTransitionHandler
import executors.DirectExecutor
import jobs.JobRunnable
import sb.o_2
import ui.ViewRunnable
import yads.if_
import yads.qp2
import yads.ut1

class WorkerTask(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        // Every kind not listed, negative ones included, runs DivTransitionHandler.a.
        when (kind) {
            0 -> if_.a(target as o_2)
            1 -> (target as qp2).b()
            2 -> ut1.a(target as ut1)
            3 -> {
                val worker = target as ConstraintTrackingWorker
                // Delegate to the worker named in the input data once its constraints are met.
                if (worker.e.b !is AbstractFuture.b_2) {
                    val className = worker.inputData
                        .getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                    val logger = androidx.work.j_2.e()
                    // A null or empty class name leads straight to Failure, as does a factory that
                    // returns no worker.
                    if (className != null && className.length != 0) {
                        worker.f = worker.workerFactory.createWorkerWithDefaultFallback(
                            worker.applicationContext, className, worker.b
                        )
                        if (worker.f == null) {
                            logger.a(K3.a_2.a, "No worker to delegate to.")
                            worker.e.set(ListenableWorker.Result.Failure())
                        } else {
                            val workManager = WorkManagerImpl.getInstance(worker.applicationContext)
                            // The work spec is looked up by the worker's id; with no row there is
                            // nothing to check constraints against, so the result is Failure.
                            val workSpec = workManager.workDatabase.workSpecDao().getWorkSpec(worker.id.toString())
                            if (workSpec == null) {
                                worker.e.set(ListenableWorker.Result.Failure())
                            } else {
                                val tracker = WorkConstraintsTracker(workManager.trackers)
                                val dispatcher = workManager.workTaskExecutor.taskCoroutineDispatcher
                                // listen starts tracking the spec's constraints on the task
                                // dispatcher with the worker as the listener, so later constraint
                                // changes reach the worker while the delegate runs.
                                val job = tracker.listen(workSpec, dispatcher, worker)
                                // JobRunnable kind 2 is registered on e with a synchronous
                                // executor, so it runs on whichever thread completes e, once e has
                                // a result.
                                worker.e.addListener(JobRunnable(job, 2), SynchronousExecutor())
                                // Constraints are checked once more here; if any is unmet the
                                // delegate is never started and the worker asks for Retry.
                                if (tracker.areAllConstraintsMet(workSpec)) {
                                    logger.a(K3.a_2.a, "Constraints met for delegate ".plus(className))
                                    try {
                                        val delegate = worker.f!!
                                        // startWork may throw before returning a future; the catch
                                        // below turns that into Retry if worker.d was set in the
                                        // meantime, else Failure.
                                        val innerFuture = delegate.startWork()
                                        // The outcome is forwarded by ActionRunnable kind 6 on the
                                        // background executor once innerFuture completes.
                                        innerFuture.addListener(
                                            ActionRunnable(6, worker, innerFuture),
                                            worker.backgroundExecutor
                                        )
                                    } catch (e: Throwable) {
                                        val tag = K3.a_2.a
                                        logger.b(tag, "Delegated worker $className threw exception in startWork.", e)
                                        // Taking worker.c keeps this check of worker.d consistent
                                        // with ActionRunnable kind 6, which reads the same flag
                                        // under the same lock.
                                        synchronized(worker.c) {
                                            if (worker.d) {
                                                logger.a(tag, "Constraints were unmet, Retrying.")
                                                worker.e.set(ListenableWorker.Result.Retry())
                                            } else {
                                                worker.e.set(ListenableWorker.Result.Failure())
                                            }
                                        }
                                    }
                                } else {
                                    logger.a(
                                        K3.a_2.a,
                                        "Constraints not met for delegate $className. Requesting retry."
                                    )
                                    worker.e.set(ListenableWorker.Result.Retry())
                                }
                            }
                        }
                    } else {
                        logger.c(K3.a_2.a, "No worker to delegate to.")
                        worker.e.set(ListenableWorker.Result.Failure())
                    }
                }
            }

            4 -> (target as com.monetization.ads.exo.source.dash.i).h()
            5 -> (target as com.google.firebase.installations.a_2).b()
            6 -> a2_2.J(target as a2_2)
            7 -> f4_2.c(target as f4_2)
            8 -> l4_2.o(target as l4_2)
            9 -> l5_2.e(target as l5_2)
            10 -> com.applovin.impl.sdk.d_2.d(target as com.applovin.impl.sdk.d_2)
            11 -> com.applovin.impl.sdk.k_2.l(target as com.applovin.impl.sdk.k_2)
            12 -> com.applovin.impl.w1_2.i(target as com.applovin.impl.w1_2)
            // Focuses the EditText at once and posts ViewRunnable kind 11 to the view's message
            // queue, so that step runs only after the current UI work.
            13 -> (target as EditText).also {
                it.requestFocus()
                it.post(
                    ViewRunnable(
                        it,
                        11
                    )
                )
            }

            14 -> MRAIDPresenter.c(target as MRAIDPresenter)
            15 -> {
                val executor = DirectExecutor()
                val diagnostics = androidx.profileinstaller.c_2.a
                androidx.profileinstaller.c_2.b(target as Context, executor, diagnostics, false)
            }

            16 -> (target as DashMediaSource).A()
            else -> DivTransitionHandler.a(target as DivTransitionHandler)
        }
    }
}
