/*
 * Runnable that defers one of two calls. Built with a set of targets, it later runs pf1.a over
 * that set with a code and an mf1 callback. Built with a postback listener, it later runs t2_2.I
 * with the listener, a URL and a code. Each constructor fixes kind, so the casts in run match the
 * shared fields it filled.
 */
package app.dispatch3;

import com.applovin.impl.t2_2;
import com.applovin.sdk.AppLovinPostbackListener;

import java.util.concurrent.CopyOnWriteArraySet;

import yads.mf1;
import yads.pf1;

public final class TaggedPostback implements Runnable {
    public final Object target;
    public final Object second;
    public final int code;
    public final int kind;

    /**
     * Sets kind 0 and keeps the set by reference, so later changes to the set are visible when run
     * executes.
     */
    public TaggedPostback(CopyOnWriteArraySet targets, int postbackCode, mf1 sendResultCallback) {
        this.kind = 0;
        target = targets;
        this.code = postbackCode;
        second = sendResultCallback;
    }

    /**
     * Sets kind 1, which sends run to the default branch.
     */
    public TaggedPostback(AppLovinPostbackListener listener, String url, int code) {
        this.kind = 1;
        this.target = listener;
        this.second = url;
        this.code = code;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                int i = this.code;
                mf1 sendResultCallback = (mf1) this.second;
                pf1.a(
                                (CopyOnWriteArraySet) this.target,
                                i,
                                sendResultCallback);
                return;
            default:
                t2_2.I(
                        (AppLovinPostbackListener) this.target,
                        (String) this.second,
                        this.code);
                return;
        }
    }
}
