/*
 * Defers one of several calls to a later thread or executor. The constructor stores a numeric kind
 * with a target and a payload. run picks the branch for that kind, casts both objects to the types
 * that branch expects and hands them to a single call. Kinds 0 to 12 have their own branches, and
 * every other value, negative ones included, falls into the last one. A target or payload of the
 * wrong type is not caught at construction; it throws ClassCastException only when run executes.
 */
package app.dispatch3

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.webkit.WebView
import android.widget.ImageView
import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.applovin.impl.c3_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.sdk.AppLovinAd
import com.google.android.datatransport.Priority
import com.google.common.util.concurrent.ListenableFuture
import com.vungle.ads.internal.load.`b_2$a`
import java.util.concurrent.CountDownLatch
import r2.o_2
import w4.t_2
import w4.u_2
import yads.at1
import yads.cq
import yads.g9_2
import yads.j5_2
import yads.jd1
import yads.tc1
import yads.v02
import yads.v22
import yads.wz1

class ActionRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> at1.a(
                (target as at1), (payload as Map<*, *>)
            )

            1 -> cq.a(
                (target as cq), (payload as Bitmap)
            )

            2 -> jd1.a(
                (target as jd1), (payload as Activity)
            )

            3 -> tc1.b(
                (target as tc1), (payload as g9_2)
            )

            4 -> v02.a(
                (target as v02), (payload as v22)
            )

            5 -> wz1.a(
                (target as wz1), (payload as j5_2)
            )

            // WorkerTask kind 3 adds this kind as the listener of a delegate's startWork future,
            // on the worker's background executor, so it runs once that future has completed.
            6 -> {
                val worker = target as ConstraintTrackingWorker
                val innerFuture = payload as ListenableFuture<ListenableWorker.Result>
                // Locking worker.c makes the read of worker.d and the write to worker.e one step
                // against WorkerTask's exception path, which checks the same flag under the same
                // lock.
                synchronized(worker.c) {
                    if (worker.d) {
                        // Constraints became unmet meanwhile; ask for a retry.
                        worker.e.set(ListenableWorker.Result.Retry())
                    } else {
                        // Otherwise forward the delegate's result.
                        worker.e.setFuture(innerFuture)
                    }
                }
            }

            // Kind 7 pushes pending work through the transport at Priority.HIGHEST and then
            // releases whichever thread is waiting on the latch in payload.
            7 -> {
                val task = target as N5.c_2
                // Any exception is swallowed inside this try, so the countDown after it is always
                // reached and a thread waiting on the latch is never left blocked by a failed
                // send.
                try {
                    val transport = task.h
                    val priority = Priority.HIGHEST
                    // Only a t_2 transport can be forced; any other value, null included, just
                    // logs a warning and sends nothing.
                    if (transport is t_2<*>) {
                        val context = transport.a.e(priority)
                        u_2.a().d.a(context, 1)
                    } else {
                        val tag = "TRuntime.".plus("ForcedSender")
                        // The message is formatted only when isLoggable allows level 5 for the
                        // tag, so String.format is skipped otherwise.
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                        }
                    }
                } catch (e: Exception) {
                    // Ignored.
                }
                (payload as CountDownLatch).countDown()
            }

            8 -> com.applovin.impl.adview.a_2.p(
                target as com.applovin.impl.adview.a_2, payload as AppLovinAd
            )

            9 -> com.applovin.impl.mediation.c_2.a(
                (target as com.applovin.impl.mediation.c_2), (payload as c3_2)
            )

            // Unlike the other branches, the payload comes first here: the Uri is the first
            // argument and the ImageView the second.
            10 -> ImageViewUtils.c((payload as Uri), (target as ImageView))
            11 -> `b_2$a`.a((target as com.vungle.ads.internal.load.b_2), (payload as Throwable))
            12 -> com.vungle.ads.internal.ui.d_2.i(
                (target as com.vungle.ads.internal.ui.d_2), (payload as WebView)
            )

            else -> {
                // The target is only cast, which checks its type and throws if it is wrong; the
                // work itself is payload.b().
                target as r2.c_2.g_2
                (payload as o_2).b()
            }
        }
    }
}
