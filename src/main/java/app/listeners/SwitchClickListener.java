package app.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.vungle.ads.NativeAd;
import com.yandex.div.internal.widget.SelectView;
import com.telriro.premiumhelper.ui.rate.RateBarDialog;
import com.telriro.premiumhelper.ui.settings.secret.dialog.DebugModeDialog;
import com.telriro.premiumhelper.ui.settings.secret.dialog.DebugSection;

import kotlinx.coroutines.flow.StateFlowImpl;

import textcopy.jdklls.cptxtapp.Activities.CopyServiceActivity;
import textcopy.jdklls.cptxtapp.Activities.HowToUseActivity;

import yads.t1_2;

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
                ((CopyServiceActivity) obj2).getOnBackPressedDispatcher().d();
            }
            case 1 -> {
                int pageCount = HowToUseActivity.pageCount;
                ViewPager pager = (ViewPager) obj2;
                // Moves one page back with animation. ViewPager clamps the index, so on page 0 it
                // stays put.
                pager.setCurrentItem(pager.getCurrentItem() - 1, true);
            }
            case 2 -> t1_2.a((t1_2) obj2, view);
            case 3 -> SelectView.d((SelectView) obj2, view);
            case 4 -> {
                var dialog = (RateBarDialog) obj2;
                var viewModel = dialog.b();
                StateFlowImpl flow = viewModel.j;
                Object value;
                // Repeats until d succeeds against the value just read. A change made by another
                // writer in between is re-read, not overwritten.
                do {
                    value = flow.getValue();
                } while (!flow.d(value, M8.f_2.a((M8.f_2) value, true, true, true, false, true, false, false)));
            }
            case 5 -> {
                var fragment = (DebugModeDialog) obj2;
                // Rebuilds only when the section really changes, so repeated taps on analytics do
                // nothing.
                if (fragment.k != DebugSection.ANALYTICS) {
                    fragment.k = DebugSection.ANALYTICS;
                    fragment.c();
                }
            }
            // Any kind above 5 lands here.
            default -> NativeAd.b((NativeAd) obj2, view);
        }
    }
}
