/*
 * Holds an owner and a state and serves two roles. As a view command it applies the state to a
 * side sheet behavior; as an mf1 callback it passes the state to kb0.d. owner must be the type
 * that the role in use expects.
 */
package app.dispatch3;

import accessibility.ViewCommand;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import media.audio.events.ResultAdapter;

import views.ViewCompat;

import yads.af;
import yads.kb0;
import yads.mf1;
import yads.ye;

public final class SideSheetStateListener implements mf1, ViewCommand {
    public final Object owner;
    public final int state;

    public SideSheetStateListener(Object owner, int state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public boolean perform(View view) {
        boolean handled;
        SideSheetBehavior sheet = (SideSheetBehavior) owner;
        int state = this.state;
        // States 1 and 2 are refused with an IllegalArgumentException, so only other states reach
        // the sheet; every path that does not throw returns true.
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException(ResultAdapter.appendTwo(new StringBuilder("STATE_"), state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        } else {
            Reference reference = sheet.p;
            if (reference != null && reference.get() != null) {
                View view2 = (View)sheet.p.get();
                com.applovin.impl.F0_2 stateSetter = new com.applovin.impl.F0_2(state, 2, sheet);
                ViewParent parent = view2.getParent();
                // If the sheet's view has a parent awaiting layout and is attached to a window,
                // the setter is posted to run later; otherwise it runs immediately.
                if (parent != null && parent.isLayoutRequested()) {
                    WeakHashMap weakHashMap = ViewCompat.animatorMap;
                    if (view2.isAttachedToWindow()) {
                        handled = true;
                        view2.post(stateSetter);
                        return handled;
                    }
                }

                handled = true;
                stateSetter.run();
                return handled;
            } else {
                handled = true;
                sheet.s(state);
                return handled;
            }
        }
    }

    @Override
    public void invoke(Object arg) {
        int state = this.state;
        kb0.d((ye) owner, state, (af) arg);
    }
}
