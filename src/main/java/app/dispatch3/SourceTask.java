/*
 * Runnable that either calls bn1.a with a ym1 as middle argument (kind 0) or reports a load event
 * carrying load info and load data to a media source event listener. Kind 1 calls j and the
 * default calls i, and the two get the listener and its two leading arguments from different
 * sources.
 */
package app.dispatch3;

import android.util.Pair;

import androidx.media3.exoplayer.source.h_2;

import loading.MediaLoadData;
import loading.MediaLoadInfo;

import playback.MediaSourceList;

import yads.bn1;
import yads.cn1;
import yads.hm1;
import yads.ym1;

public final class SourceTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public SourceTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((bn1) first).a((cn1) second, (ym1) third, (hm1) fourth);
                return;
            case 1:
                {
                    androidx.media3.exoplayer.source.i listener =
                            ((MediaSourceList.ForwardingEventListener) first).this$0.eventListener;
                    // second must be a Pair whose first is an Integer and whose second is an
                    // h_2.b_2.
                    Pair pair = (Pair) second;
                    listener.j((Integer) pair.first, (h_2.b_2) pair.second, (MediaLoadInfo) third, (MediaLoadData) fourth);
                    return;
                }
            default:
                {
                    // Any kind other than 0 or 1 lands here, reading the leading arguments from
                    // the dispatcher's fields a and b.
                    androidx.media3.exoplayer.source.i.a_2 dispatcher = (androidx.media3.exoplayer.source.i.a_2) first;
                    ((androidx.media3.exoplayer.source.i) second).i(dispatcher.a, dispatcher.b, (MediaLoadInfo) third, (MediaLoadData) fourth);
                    return;
                }
        }
    }
}
