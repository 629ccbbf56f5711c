/*
 * Runnable that defers one of four fixed calls until it is run, chosen by the kind code given at
 * construction. The four Object slots carry no type, and each branch casts them to what its target
 * expects. A mismatched kind or argument therefore surfaces as a ClassCastException only when run
 * executes, not when the task is built.
 */
package app.dispatch3;

import com.applovin.impl.k0_2;
import com.google.android.ump.FormError;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$b;

import yads.bn1;
import yads.cn1;
import yads.hm1;
import yads.vf1;

public final class CallbackTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public CallbackTask(Object first, Object second, Object third, Object fourth, int kind) {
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
                ((bn1) first).c((cn1) second, (vf1) third, (hm1) fourth);
                return;
            case 1:
                com.applovin.impl.j_2.a((com.applovin.impl.j_2) first, (com.applovin.impl.j_2.b_2) second, (String) third, (String) fourth);
                return;
            case 2:
                // Here the slots are passed out of order, third and fourth before first and
                // second, so callers must fill them by this mapping rather than by position.
                com.applovin.impl.privacy.cmp.a_2.d((k0_2) third, (com.applovin.impl.privacy.cmp.a_2.a_3) fourth, (com.applovin.impl.privacy.cmp.a_2) first, (FormError) second);
                return;
            default:
                BaseAdLoader$b.c((DownloadRequest) first, (BaseAdLoader) second, (BaseAdLoader$b) third, (com.vungle.ads.internal.downloader.a_2.a_3) fourth);
                return;
        }
    }
}
