/*
 * Runs one of two click actions by kind: sending a back press to CopyServiceActivity, or moving a
 * ViewPager back one page.
 */
package app.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import textcopy.jdklls.cptxtapp.Activities.CopyServiceActivity;

public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;

    public final Object target;

    public SwitchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                ((CopyServiceActivity) target).getOnBackPressedDispatcher().onBackPressed();
            }
            case 1 -> {
                ViewPager pager = (ViewPager) target;
                // On page 0 this asks for index -1, which ViewPager clamps to 0, so the click has
                // no effect on the first page.
                pager.setCurrentItem(pager.getCurrentItem() - 1, true);
            }
        }
    }
}
