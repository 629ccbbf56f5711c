/*
 * Moves a tutorial ViewPager forward one page per click, or hands off to PremiumFlow once the
 * pager sits on index 8. The target and extra are cast only for kind 0, and other kinds do
 * nothing.
 */
package app.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import textcopy.jdklls.cptxtapp.Activities.HowToUseActivity;

import app.premium.flow.PremiumFlow;

/**
 * kind 0 needs a HowToUseActivity target and a ViewPager extra.
 */
public final class PagerClickListener implements View.OnClickListener {
    public final int kind;

    public final Object target;

    public final Object extra;

    public PagerClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                HowToUseActivity activity = (HowToUseActivity) target;
                ViewPager pager = (ViewPager) extra;
                // The last page finishes the tutorial, any other page moves forward
                if (pager.getCurrentItem() == 8) {
                    PremiumFlow.onTutorialFinished(activity);
                } else {
                    // From index 3 this scrolls smoothly to 4; because index 8 takes the other
                    // branch, this listener never moves the pager past 8 from a lower page.
                    pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                }
            }
        }
    }
}
