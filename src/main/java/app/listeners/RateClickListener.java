/*
 * Dispatches one of three click actions by kind: finishing the tutorial through PremiumFlow,
 * dismissing a Dialog, or closing MainActivity's drawers and starting PHSettingsActivity. Kinds
 * other than 0, 1 and 2 do nothing.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.telriro.premiumhelper.ui.settings.PHSettingsActivity;

import textcopy.jdklls.cptxtapp.Activities.HowToUseActivity;
import textcopy.jdklls.cptxtapp.Activities.MainActivity;

import app.premium.flow.PremiumFlow;

public final class RateClickListener implements View.OnClickListener {
    public final int kind;

    public final Object target;

    public RateClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                PremiumFlow.onTutorialFinished((HowToUseActivity) target);
            }
            case 1 -> {
                ((Dialog) target).dismiss();
            }
            case 2 -> {
                MainActivity activity = (MainActivity) target;
                // The drawers are closed before the settings screen starts, so the menu is not
                // left open behind it.
                MainActivity.binding.drawerLayout.closeDrawers();
                com.telriro.premiumhelper.ui.settings.c_2 settingsConfig =
                        new com.telriro.premiumhelper.ui.settings.c_2.a_2().a();
                com.telriro.premiumhelper.b_2.L.getClass();
                com.telriro.premiumhelper.b_2 premiumHelper = com.telriro.premiumhelper.b_2.a_2.a();
                premiumHelper.J.getClass();
                int d = PHSettingsActivity.d;
                Intent intent = new Intent(activity, PHSettingsActivity.class);
                // The extras from settingsConfig.a() are copied into the intent; launching from
                // the activity context means no new-task flag is needed.
                intent.putExtras(settingsConfig.a());
                activity.startActivity(intent);
            }
        }
    }
}
