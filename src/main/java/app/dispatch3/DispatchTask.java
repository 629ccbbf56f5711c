/*
 * Executes one of twelve branches when run, chosen by kind, each casting target and argument to
 * the types its case needs. Most cases hand both values to a method of the SDK or view class named
 * in that case. Kind 9 routes an exception through an audio object's listener to its outer player.
 * Kind 10 passes a HashMap to i7.a_2.a. Any other kind, including negative values, takes the last
 * branch, which queues a MixedCallback on a player.
 */
package app.dispatch3;

import V1.y_2;

import S1.C_2;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.callbacks.MixedCallback;

import b2.B_2;

import com.applovin.impl.b3_2;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import io.appmetrica.analytics.idsync.internal.model.RequestConfig;

import java.util.HashMap;

import yads.bg;
import yads.cl;
import yads.nk3;
import yads.pa0;
import yads.ve;

public final class DispatchTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((cl) target).c((pa0) argument);
                return;
            case 1:
                nk3.a((ViewGroup) target, (View) argument);
                return;
            case 2:
                ve.a((ve) target, (bg) argument);
                return;
            case 3:
                io.appmetrica.analytics.idsync.impl.p_2.a((io.appmetrica.analytics.idsync.impl.p_2) target,
                        (RequestConfig) argument);
                return;
            case 4:
                com.applovin.impl.adview.a_2.a((com.applovin.impl.adview.a_2) target, (MotionEvent) argument);
                return;
            case 5:
                MaxAdViewImpl.l((MaxAdViewImpl) target, (b3_2) argument);
                return;
            case 6:
                MaxFullscreenAdImpl.b_2.e((MaxFullscreenAdImpl.b_2) target, (MaxAd) argument);
                return;
            case 7:
                com.applovin.impl.sdk.k_2.n((com.applovin.impl.sdk.k_2) target, (AppLovinSdkInitializationConfiguration) argument);
                return;
            case 8: {
                ba.l_2 listener = (ba.l_2) argument;
                // In this case target is a String, not an object, and it is passed with the
                // listener to the static g_2.a.
                com.vungle.ads.internal.util.g_2.a((String) target, listener);
                return;
            }
            case 9: {
                androidx.media3.exoplayer.audio.a_2 sink = (androidx.media3.exoplayer.audio.a_2) target;
                sink.getClass();
                int flags = y_2.a_5;
                B_2.b_2 playerListener = sink.b;
                Exception error = (Exception) argument;
                // The exception travels from the sink's b field through its outer this$0 to q,
                // whose F receives it.
                playerListener.this$0.q.F(error);
                return;
            }
            case 10:
                i7.a_2.a((i7.a_2) target, (HashMap) argument);
                return;
            default: {
                r2.n_2 holder = (r2.n_2) target;
                holder.getClass();
                int flags = y_2.a_5;
                B_2 player = holder.b.this$0;
                player.getClass();
                // The argument is cast to C_2 and wrapped in a MixedCallback with code 11, then
                // passed to the player's k.e together with 25.
                MixedCallback callback = new MixedCallback((C_2) argument, 11);
                player.k.e(25, callback);
                return;
            }
        }
    }
}
