/*
 * Holds three zero-argument actions, chosen by kind, each working on a pair of stored objects.
 * Kind 0 builds a PagerItemProvider from a state holder and a pager model. Kind 1 calls
 * HappyMoment.c with an activity and null. Any other kind registers an ActivityCallback for an
 * activity with the object returned by b_2.a_2.a().
 */
package app.support.callbacks;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.foundation.lazy.layout.N_2;

import com.telriro.premiumhelper.ui.happymoment.HappyMoment;

import functions.Func0;

import handlers.ActivityCallback;

import lang.NoResult;

import ranges.IntSpan;

import util.ActivityUtils;

public final class SwitchingThunk implements Func0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchingThunk(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.G_2 g2 = (androidx.compose.runtime.G_2) first;
                // The state's value and the nearest range are read on each call, so every provider
                // reflects the current content rather than the content at construction.
                PagerIntervalContent state = (PagerIntervalContent) g2.getValue();
                PagerModel vm = (PagerModel) second;
                N_2 n = new N_2((IntSpan) vm.scrollPosition.nearestRange.getValue(), state);
                return new PagerItemProvider(vm, state, n);
            }
            case 1: {
                HappyMoment happyMoment = (HappyMoment) first;
                AppCompatActivity activity = (AppCompatActivity) second;
                happyMoment.c(activity, null);
                return NoResult.INSTANCE;
            }
            default: {
                com.telriro.premiumhelper.ui.relaunch.b_2.a_2 companion = com.telriro.premiumhelper.ui.relaunch.b_2.k;
                com.telriro.premiumhelper.ui.relaunch.b_2 relaunch = (com.telriro.premiumhelper.ui.relaunch.b_2) first;
                // These getClass calls act as null checks and throw NullPointerException before
                // anything is registered.
                relaunch.getClass();
                com.telriro.premiumhelper.b_2.L.getClass();
                com.telriro.premiumhelper.b_2 premiumHelper = com.telriro.premiumhelper.b_2.a_2.a();
                AppCompatActivity activity = (AppCompatActivity) second;
                int activityId = ActivityUtils.getActivityId(activity);
                // The callback keeps both relaunch and the activity, and the activity's id is
                // passed beside it.
                ActivityCallback callback = new ActivityCallback(0, relaunch, activity);
                premiumHelper.t.g(activity, activityId, callback);
                return NoResult.INSTANCE;
            }
        }
    }
}
