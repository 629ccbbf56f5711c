/*
 * Its invoke routes a value by kind, either to kb0 (kinds 0 to 2) or to a method on the value
 * itself. Its onInitializeSuccess creates an app open ad and starts loading it. Target and arg are
 * untyped, so each kind depends on the constructor receiving the types its casts expect.
 */
package app.dispatch3;

import com.applovin.mediation.ads.MaxAppOpenAd;

import yads.af;
import yads.kb0;
import yads.mf1;
import yads.pa0;
import yads.q20;
import yads.ye;

public final class TaggedCallback
    implements mf1, V1.i.a_2, com.google.ads.mediation.applovin.e_2.b_2 {
    public final int kind;
    public final Object target;
    public final Object arg;

    public TaggedCallback(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void invoke(Object value) {
        switch (kind) {
        case 0:
            q20 output = (q20) arg;
            af result = (af) value;
            kb0.a((ye) target, output, result);
            return;
        case 1:
            pa0 o = (pa0) arg;
            af outcome = (af) value;
            kb0.b((ye) target, o, outcome);
            return;
        case 2:
            Exception error = (Exception) arg;
            af response = (af) value;
            kb0.b((ye) target, error, response);
            return;
        // Here the incoming value is the object being called, and target and arg are its
        // arguments, the reverse of the other kinds.
        default:
            ((c2.b_2) value).b((c2.b_2.a_2) target, (l2.l_2) arg);
            return;
        }
    }

    @Override
    public void onInitializeSuccess() {
        com.google.ads.mediation.applovin.j_2 lister = (com.google.ads.mediation.applovin.j_2) target;
        // getClass throws NullPointerException here if field c is null, before any ad is created.
        lister.c.getClass();
        String adUnitId = (String) arg;
        lister.d = new MaxAppOpenAd(adUnitId);
        // The same object that holds the ad is registered as its listener, so the ad's callbacks
        // return to it.
        lister.d.setListener(lister);
        MaxAppOpenAd appOpenAd = lister.d;
        if (appOpenAd != null) {
            appOpenAd.loadAd();
            return;
        }
    }
}
