/*
 * Runnable that either calls bn1.b with three arguments (kind 0) or, for any other kind, reports a
 * load event to the event listener held by the enclosing media source list of a
 * ForwardingEventListener.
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
import yads.vf1;

public final class MediaSourceTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public MediaSourceTask(Object owner, Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((bn1) owner).b((cn1) arg1, (vf1) arg2, (hm1) arg3);
                return;
            default:
                {
                    androidx.media3.exoplayer.source.i listener =
                            ((MediaSourceList.ForwardingEventListener) owner).this$0.eventListener;
                    // arg1 must be a Pair whose first is the Integer passed first and whose second
                    // is an h_2.b_2; the load info and load data follow it.
                    Pair pair = (Pair) arg1;
                    listener.K((Integer) pair.first, (h_2.b_2) pair.second, (MediaLoadInfo) arg2, (MediaLoadData) arg3);
                    return;
                }
        }
    }
}
