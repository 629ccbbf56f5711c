/*
 * Runnable with a kind code, a target and two operands. On run it casts them for that kind and
 * makes one call that involves the target and both operands. Kinds 0 to 5 have cases, and every
 * other kind makes the AppMetrica call. In each case the target leads and the operands follow in
 * first, second order, so constructor order fixes call order.
 */
package app.dispatch3;

import android.app.Activity;
import android.content.Context;

import com.applovin.impl.d2_2;
import com.applovin.impl.e2_2;
import com.applovin.impl.k7_2;
import com.applovin.impl.mediation.h_2;
import com.applovin.impl.s4_2;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

import io.appmetrica.analytics.AppMetricaConfig;

import java.util.List;

import yads.l51;
import yads.ok0;
import yads.pk0;
import yads.tm1;
import yads.ym1;

public final class TaggedRunnableB implements Runnable {
    public final Object first;
    public final Object second;
    public final Object target;
    public final int kind;

    public TaggedRunnableB(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
        case 0:
            pk0 result = (pk0) first;
            Exception exception = (Exception) second;
            ((ok0) target).a(result, exception);
            return;
        case 1:
            l51 tracks = (l51) first;
            ym1 trackSelectionArray = (ym1) second;
            ((tm1) target).a(tracks, trackSelectionArray);
            return;
        case 2:
            e2_2.a((e2_2) target, (d2_2) first, (List) second);
            return;
        case 3:
            com.applovin.impl.sdk.ad.b_2 adResponse = (com.applovin.impl.sdk.ad.b_2) second;
            k7_2.b((com.applovin.impl.sdk.k_2) target, (String) first, adResponse);
            return;
        case 4:
            // Kind 4 passes the adapter response parameters and an Activity to the static h_2.b,
            // with the target as its first argument.
            h_2.b((h_2) target, (MaxAdapterResponseParameters) first, (Activity) second);
            return;
        case 5:
            com.applovin.impl.b_2 ad = (com.applovin.impl.b_2) first;
            s4_2 ad2 = (s4_2) second;
            com.applovin.impl.w1_2.f((com.applovin.impl.w1_2) target, ad, ad2);
            return;
        default:
            // Every kind above 5, and any negative kind, ends here.
            Context context = (Context) first;
            AppMetricaConfig config = (AppMetricaConfig) second;
            ((io.appmetrica.analytics.impl.u1_2) target).b(context, config);
            return;
        }
    }
}
