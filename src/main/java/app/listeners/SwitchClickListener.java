package app.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import textcopy.jdklls.cptxtapp.Activities.CopyServiceActivity;
import textcopy.jdklls.cptxtapp.Activities.HowToUseActivity;

/**
 * kind selects the action, and target must match the cast in that branch.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;

    public final Object target;

    public SwitchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj2 = target;
        switch (kind) {
            case 0 -> {
                Dialog dialog = CopyServiceActivity.dialog;
                ((CopyServiceActivity) obj2).getOnBackPressedDispatcher().onBackPressed();
            }
            case 1 -> {
                int pageCount = HowToUseActivity.pageCount;
                ViewPager pager = (ViewPager) obj2;
                // Moves one page back with animation. ViewPager clamps the index, so on page 0 it
                // stays put.
                pager.setCurrentItem(pager.getCurrentItem() - 1, true);
            }
        }
    }
}
