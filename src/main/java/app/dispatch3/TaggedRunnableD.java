/*
 * Runnable that makes one of four deferred calls, picked by kind. It can pass a String and a
 * Throwable to at1.a, or forward a window index and media period id from a Pair to a listener's D.
 * It can also pass a Bitmap and an ImageView to ImageViewUtils.g, or complete an nc callback. The
 * untyped fields must match the casts of the chosen kind.
 */
package app.dispatch3;

import android.graphics.Bitmap;
import android.util.Pair;
import android.widget.ImageView;

import androidx.media3.exoplayer.source.h_2;

import com.applovin.impl.sdk.utils.ImageViewUtils;

import java.io.IOException;

import nc.h_2$a_2$a;

import yads.at1;

public final class TaggedRunnableD implements Runnable {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    public TaggedRunnableD(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                at1.a((at1) this.target, (String) this.first, (Throwable) this.second);
                return;
            case 1:
                androidx.media3.exoplayer.source.i listener = ((b2.Q_2.a_2) target).this$0.h;
                Pair windowIndexAndMediaPeriodId = (Pair) this.first;
                // The first half of the Pair is unboxed to int, so a null index throws
                // NullPointerException, and the id is null-checked by getClass before the listener
                // call.
                int intValue = (Integer) windowIndexAndMediaPeriodId.first;
                h_2.b_2 mediaPeriodId = (h_2.b_2) windowIndexAndMediaPeriodId.second;
                mediaPeriodId.getClass();
                listener.D(intValue, mediaPeriodId, (l2.l_2) second);
                return;
            case 2:
                ImageViewUtils.g(
                        (com.applovin.impl.sdk.k_2) this.target,
                        (Bitmap) this.first,
                        (ImageView) this.second);
                return;
            default:
                nc.h_2.a_2 call = ((h_2$a_2$a) target).this$0;
                // Cancellation is read when run executes, not at construction, so a call cancelled
                // while this runnable waited gets an IOException with message Canceled instead of
                // the response in second.
                boolean isCanceled = call.c.isCanceled();
                nc.d_2 callback = (nc.d_2) first;
                if (isCanceled) {
                    callback.e(call, new IOException("Canceled"));
                } else {
                    callback.b(call, (nc.r_2) second);
                }
                return;
        }
    }
}
