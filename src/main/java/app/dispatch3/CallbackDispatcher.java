/*
 * Binds three stored objects to two callback interfaces. The a method forwards them with its two
 * received arguments to the static q_2.c. The invoke method forwards them with its single
 * argument, cast to af, to kb0.a. Because each path casts the fields to different types, an
 * instance must be built with objects matching the path that will call it.
 */
package app.dispatch3;

import com.applovin.impl.j2_2;
import com.applovin.impl.q_2;
import com.applovin.impl.r2_2;
import com.applovin.impl.s2_2;

import java.util.List;

import yads.af;
import yads.kb0;
import yads.mf1;
import yads.mx0;
import yads.va0;
import yads.ye;

public final class CallbackDispatcher implements mf1, s2_2.a_2 {
    public final Object owner;
    public final Object items;
    public final Object context;

    public CallbackDispatcher(Object owner, Object items, Object context) {
        this.owner = owner;
        this.items = items;
        this.context = context;
    }

    @Override
    public final void a(j2_2 first, r2_2 second) {
        q_2.c((q_2) owner, (List) items, (com.applovin.impl.sdk.k_2) context, first, second);
    }

    @Override
    public final void invoke(Object p0) {
        va0 localContext = (va0) context;
        af result = (af) p0;
        kb0.a((ye) owner, (mx0) items, localContext, result);
    }
}
