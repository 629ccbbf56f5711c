/*
 * Runnable that runs one of eight deferred calls selected by kind, casting three untyped slots to
 * each target's parameter types. Kinds 3 and 6 both end in a call to L on a media source event
 * listener, but they reach it differently. Kind 3 takes the listener from a
 * ForwardingEventListener's enclosing list and its two leading arguments from a Pair. Kind 6 takes
 * those arguments from fields a and b of a dispatcher in first, and the listener from second.
 */
package app.dispatch3;

import android.content.Context;
import android.util.Pair;

import androidx.media3.exoplayer.source.h_2;

import com.google.android.gms.common.util.BiConsumer;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk$SDKError;

import loading.MediaLoadData;

import playback.MediaSourceList;

import yads.bn1;
import yads.cl;
import yads.cn1;
import yads.hm1;
import yads.l00;
import yads.mx0;
import yads.ut1;
import yads.va0;

public final class MultiCaseTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiCaseTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((bn1) first).a((cn1) second, (hm1) third);
                return;
            case 1:
                ((cl) first).b((mx0) second, (va0) third);
                return;
            case 2:
                ut1.a((ut1) first, (Context) second, (l00) third);
                return;
            case 3:
                {
                    androidx.media3.exoplayer.source.i listener =
                            ((MediaSourceList.ForwardingEventListener) first).this$0.eventListener;
                    Pair pair = (Pair) second;
                    listener.L((Integer) pair.first, (h_2.b_2) pair.second, (MediaLoadData) third);
                    return;
                }
            case 4:
                // Here the third slot is a Runnable passed on as an argument, not run by this
                // task.
                com.applovin.impl.mediation.h_2.p((com.applovin.impl.mediation.h_2) first, (String) second, (Runnable) third);
                return;
            case 5:
                AnalyticsClient.d((Sdk$SDKError.Reason) first, (String) second, (com.vungle.ads.internal.util.j_2) third);
                return;
            case 6:
                {
                    androidx.media3.exoplayer.source.i.a_2 dispatcher = (androidx.media3.exoplayer.source.i.a_2) first;
                    ((androidx.media3.exoplayer.source.i) second).L(dispatcher.a, dispatcher.b, (MediaLoadData) third);
                    return;
                }
            // Any kind outside 0 to 6, negatives included, reaches the BiConsumer branch.
            default:
                ((BiConsumer) first).accept((String) second, (com.google.firebase.remoteconfig.internal.b_2) third);
                return;
        }
    }
}
