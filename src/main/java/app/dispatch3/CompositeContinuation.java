/*
 * One object serves four callback interfaces, and each one reads the same receiver and arg pair
 * with its own casts. An instance therefore works only through the interface whose casts match
 * what it was built with. Any other interface fails with ClassCastException when it is called.
 */
package app.dispatch3;

import com.applovin.impl.u0_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

import yads.af;
import yads.af0;
import yads.ff0;
import yads.h73;
import yads.if0;
import yads.kb0;
import yads.mf1;
import yads.ts1;
import yads.ye;

public final class CompositeContinuation implements ff0, mf1, u0_2.c_2, SuccessContinuation {
    public final Object receiver;
    public final Object arg;

    public CompositeContinuation(Object receiver, Object arg) {
        this.receiver = receiver;
        this.arg = arg;
    }

    @Override
    public List a(int recyclerViewId, h73 stableIds, int[] outOfBoundsIds) {
        return if0.a((af0) receiver, (int[]) arg, recyclerViewId, stableIds, outOfBoundsIds);
    }

    @Override
    public void invoke(Object result) {
        ts1 resultDownloader = (ts1) arg;
        af result2 = (af)
                result;
        kb0.a((ye) receiver, resultDownloader, result2);
    }

    @Override
    public Task then(Object result) {
        l6.b_2 fetchedConfigsCache = (l6.b_2) receiver;
        com.google.firebase.remoteconfig.internal.b_2 configContainer = (com.google.firebase.remoteconfig.internal.b_2) arg;
        // The cached task is replaced while holding the cache object's own lock, so code that
        // locks the same object sees either the old task or the new one.
        synchronized (fetchedConfigsCache) {
            fetchedConfigsCache.c = Tasks.forResult(configContainer);
        }
        // The caller gets a separate completed task that holds the same container as the one
        // cached above.
        return Tasks.forResult(configContainer);
    }

    @Override
    public void a(u0_2.b_2 event) {
        u0_2.e((u0_2) receiver, (u0_2.c_2) arg, event);
    }
}
