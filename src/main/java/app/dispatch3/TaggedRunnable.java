/*
 * Runnable that stores a kind code and two untyped operands. On run it casts them to the types
 * that kind expects and makes one call, mostly passing the second operand to a method on or about
 * the first. Kinds 0 through 11 have their own cases, and every other value lands in the default.
 * The types given at construction must match the kind, or run throws ClassCastException.
 */
package app.dispatch3;

import V1.y_2;

import S1.C_2;

import android.hardware.SensorEventListener;
import android.webkit.WebView;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.n2_2;
import com.applovin.impl.t2_2;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import io.appmetrica.analytics.impl.ig;
import io.appmetrica.analytics.impl.jg;
import io.appmetrica.analytics.impl.tg;

import java.util.List;

import r2.o_2;

import yads.bf2;
import yads.go0;
import yads.m82;
import yads.o82;
import yads.ok0;
import yads.pk0;

public final class TaggedRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaggedRunnable(r2.c_2.g_2 holder, o_2 event, C_2 size) {
        // This constructor always produces kind 11, with the holder and event as the two operands.
        kind = 11;
        first = holder;
        second = event;
    }

    public TaggedRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        Object arg = second;
        Object receiver = first;
        switch (kind) {
            case 0:
                ((go0) receiver).b((bf2) arg);
                return;
            case 1:
                ((o82) receiver).a((m82) arg);
                return;
            case 2:
                ((ok0) receiver).c((pk0) arg);
                return;
            case 3:
                I5.n_2 listener = (I5.n_2) receiver;
                listener.a.i(listener.c, (List) arg);
                return;
            case 4:
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) receiver, (n2_2) arg);
                return;
            case 5:
                com.applovin.impl.f0_2.b((com.applovin.impl.f0_2) receiver, (SensorEventListener) arg);
                return;
            case 6:
                t2_2.y((AppLovinBidTokenCollectionListener) receiver, (String) arg);
                return;
            case 7:
                com.applovin.impl.w1_2.h((com.applovin.impl.adview.g_2) receiver, (Runnable) arg);
                return;
            case 8:
                com.vungle.ads.internal.ui.d_2.j((com.vungle.ads.internal.ui.d_2) receiver, (WebView) arg);
                return;
            case 9:
                h6.r_2 supplier = (h6.r_2) receiver;
                TaskCompletionSource tc = (TaskCompletionSource) arg;
                // Whatever supplier.a returns or throws settles the task, so an Exception fails
                // the task instead of leaving it pending; Errors are not caught and escape run.
                try {
                    tc.setResult(supplier.a());
                } catch (Exception e) {
                    tc.setException(e);
                }
                return;
            case 10:
                ig.a((jg) receiver, (tg) arg);
                return;
            case 11:
                ((r2.c_2.g_2) receiver).getClass();
                ((o_2) arg).getClass();
                return;
            default:
                r2.n_2 n = (r2.n_2) receiver;
                n.getClass();
                int t = y_2.a_5;
                // The string operand goes to q.b on the object reached through n.b.this$0, and the
                // getClass above makes a null n fail first.
                n.b.this$0.q.b((String) arg);
                return;
        }
    }
}
