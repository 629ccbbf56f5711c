/*
 * Fills a semantics property receiver with two paging actions tied to one pager state and task
 * scope. The enabled flag picks the axis: true installs page-up and page-down, false installs
 * page-left and page-right, so a single call never sets all four keys.
 */
package app.support.callbacks;

import accessibility.Actions;
import accessibility.LabeledAction;
import accessibility.PropertyReceiver;

import functions.Func1;

import helpers.TaskScope;

import lang.NoResult;

import reflection.PropertyRef;

public final class PagerSemanticsBlock implements Func1 {
    public final boolean enabled;
    public final PagerModel pagerState;
    public final TaskScope scope;

    public PagerSemanticsBlock(boolean enabled, PagerModel pagerState, TaskScope scope) {
        this.enabled = enabled;
        this.pagerState = pagerState;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        PropertyReceiver receiver = (PropertyReceiver) obj;
        boolean flag = this.enabled;
        PagerModel state = this.pagerState;
        TaskScope taskScope = this.scope;
        // Each action is a LabeledAction with a null label that wraps an object built from the
        // same state and scope. Those objects are created fresh on every invocation.
        if (flag) {
            androidx.compose.foundation.pager.c_2 c2 = new androidx.compose.foundation.pager.c_2(state, taskScope);
            PropertyRef<Object>[] properties = androidx.compose.ui.semantics.b_2.a;
            receiver.set(Actions.PAGE_UP, new LabeledAction<>(null, c2));
            androidx.compose.foundation.pager.d_2 d2 = new androidx.compose.foundation.pager.d_2(state, taskScope);
            receiver.set(Actions.PAGE_DOWN, new LabeledAction<>(null, d2));
        } else {
            androidx.compose.foundation.pager.e_2 e2 = new androidx.compose.foundation.pager.e_2(state, taskScope);
            PropertyRef<Object>[] properties = androidx.compose.ui.semantics.b_2.a;
            receiver.set(Actions.PAGE_LEFT, new LabeledAction<>(null, e2));
            androidx.compose.foundation.pager.f_2 f2 = new androidx.compose.foundation.pager.f_2(state, taskScope);
            receiver.set(Actions.PAGE_RIGHT, new LabeledAction<>(null, f2));
        }
        return NoResult.INSTANCE;
    }
}
