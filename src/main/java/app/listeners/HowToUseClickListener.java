package app.listeners;

import android.content.Intent;
import android.view.View;

import databinding.AppState;

import textcopy.jdklls.cptxtapp.Activities.HowToUseActivity;
import textcopy.jdklls.cptxtapp.Activities.MainActivity;

/**
 * Click listener with two modes.
 * <p>
 * - Mode 0: navigates to HowToUseActivity and finishes MainActivity.
 * - Any other mode: disables the main screen's root view and hands the activity to the premium helper.
 */
public final class HowToUseClickListener implements View.OnClickListener {

    public final int mode;
    public final MainActivity activity;

    /**
     * Mode 0 navigates to HowToUseActivity. Every other value takes the premium path.
     */
    public HowToUseClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                handleNavigateHow();
                break;
            default:
                handleBuy();
                break;
        }
    }

    private void handleNavigateHow() {
        AppState binding = MainActivity.binding;
        MainActivity activity = this.activity;
        activity.startActivity(new Intent(activity, HowToUseActivity.class));
        // MainActivity finishes after the next screen is started, so back from HowToUseActivity
        // does not return to this instance.
        activity.finish();
    }

    private void handleBuy() {
        AppState binding = MainActivity.binding;
        // The root view is disabled before the premium helper is handed the activity.
        MainActivity.binding.root.setEnabled(false);
        com.telriro.premiumhelper.b_2.a_2.a().F.K(activity);
    }
}
