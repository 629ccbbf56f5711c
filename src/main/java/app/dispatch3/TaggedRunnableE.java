/*
 * Runnable that stores a kind code, a target and one argument. On run it casts both to the types
 * that kind needs and makes the calls for it. Kinds 0 to 16 have cases, and all other kinds take
 * the default. Most kinds forward the argument to a static helper or to an instance method of the
 * target. A few do more: running a task with a guaranteed follow-up, notifying download listeners
 * under a lock, or cancelling a future.
 */
package app.dispatch3;

import H3.q_2;

import V1.y_2;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.work.impl.utils.futures.AbstractFuture;

import b2.B_2;

import com.applovin.impl.l8_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.t2_2;
import com.applovin.impl.u0_2;
import com.applovin.sdk.AppLovinPostbackListener;

import io.appmetrica.analytics.impl.jg;
import io.appmetrica.analytics.impl.tg;

import java.util.ArrayList;

import r2.o_2;

import yads.at1;
import yads.cl;
import yads.d02;
import yads.j5_2;
import yads.tk2;
import yads.v02;
import yads.w02;

import z3.G_2;

public final class TaggedRunnableE implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public TaggedRunnableE(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
        case 0:
            at1.a((at1) target, (Throwable) arg);
            return;
        case 1:
            ((cl) target).d((Exception) arg);
            return;
        case 2:
            d02.a((d02) target, (View) arg);
            return;
        case 3:
            tk2.a((tk2) target, (j5_2) arg);
            return;
        case 4:
            v02.a((v02) target, (w02) arg);
            return;
        case 5:
            Runnable task = (Runnable) arg;
            androidx.appcompat.app.i.c_2 executor = (androidx.appcompat.app.i.c_2) target;
            executor.getClass();
            // The task runs inside try/finally, so executor.b runs even when task.run throws, and
            // the return inside try still passes through finally.
            try {
                task.run();
                return;
            } finally {
                executor.b();
            }
        case 6:
            ((ComponentActivity) target).addObserverForBackInvoker((OnBackPressedDispatcher) arg);
            return;
        case 7:
            l8_2.b((l8_2) target, (String) arg);
            return;
        case 8:
            MaxFullscreenAdImpl.q((MaxFullscreenAdImpl) target, (String) arg);
            return;
        case 9:
            t2_2.A((AppLovinPostbackListener) target, (String) arg);
            return;
        case 10:
            u0_2.g((u0_2) target, (Activity) arg);
            return;
        case 11:
            com.vungle.ads.internal.ui.d_2.h((com.vungle.ads.internal.ui.d_2) target, (WebView) arg);
            return;
        case 12:
            androidx.media3.exoplayer.audio.a_2 audioListener = (androidx.media3.exoplayer.audio.a_2) target;
            audioListener.getClass();
            int t = y_2.a_5;
            // The player is reached through b.this$0 and null-checked by getClass before the
            // argument, cast to b2.e_2, goes to q.l.
            B_2 player = audioListener.b.this$0;
            player.getClass();
            player.q.l((b2.e_2) arg);
            return;
        case 13:
            jg.b((tg) target, (Throwable) arg);
            return;
        case 14:
            k7.b_2.c_2.b((WebView) target, (k7.b_2.c_2) arg);
            return;
        case 15:
            r2.c_2.g_2 eventListener = (r2.c_2.g_2) target;
            eventListener.getClass();
            ((o_2) arg).a();
            return;
        case 16:
            z3.p_2 download = (z3.p_2) target;
            q_2 downloadFinished = (q_2) arg;
            // Listeners are iterated while holding download.k, so code that also locks that object
            // cannot run between notifications; each listener gets the finished event with false.
            synchronized (download.k) {
                for (z3.c_2 listener2 : (ArrayList<z3.c_2>) download.j) {
                    listener2.e(downloadFinished, false);
                }
                return;
            }
        default:
            G_2 worker = (G_2) target;
            AbstractFuture future = (androidx.work.impl.utils.futures.a_2) arg;
            // The future is cancelled, with interruption allowed, only when the worker's r.b is an
            // AbstractFuture.b_2; otherwise run does nothing.
            if (worker.r.b instanceof AbstractFuture.b_2) {
                future.cancel(true);
                return;
            }
            return;
        }
    }
}
