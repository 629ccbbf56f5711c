/*
 * Routes a click to a handler chosen by mode, and only mode 0 is handled. It accepts the
 * accessibility terms by dismissing the dialog, setting the activity's flags, reloading premium
 * state and opening accessibility settings; other modes ignore the click.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import app.premium.flow.PremiumFlow;

import textcopy.jdklls.cptxtapp.Activities.MainActivity;

/**
 * Click listener; mode 0: "Continue" click on the accessibility terms dialog.
 *   target=MainActivity, data=dialog check box, holder=dialog.
 */
public final class DialogClickListener implements View.OnClickListener {

    public final int mode;
    /**
     * The three Object fields are cast on each click, so for mode 0 target must be a MainActivity,
     * data a CheckBox and holder a Dialog, or the click throws ClassCastException.
     */
    public final Object target;
    public final Object data;
    public final Object holder;

    public DialogClickListener(Object target, Object data, Object holder, int mode) {
        this.mode = mode;
        this.target = target;
        this.data = data;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // There is no default branch, so any mode other than 0 does nothing.
        switch (mode) {
            case 0:
                handleConfirmClick(view);
                break;
        }
    }

    private void handleConfirmClick(View view) {
        MainActivity activity = (MainActivity) target;
        CheckBox checkBox = (CheckBox) data;
        Dialog dialog = (Dialog) holder;

        // Sets the same flag values as AccessibilitySettingsListener2, so accessibilityWasEnabled
        // ends false.
        if (checkBox.isChecked()) {
            dialog.dismiss();
            MainActivity.awaitingOverlayPermission = true;
            activity.accessibilityServiceLost = true;
            activity.overlayPermissionLost = false;
            activity.accessibilityWasEnabled = false;
            PremiumFlow.reloadPremiumState();
            activity.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
        } else {
            Toast.makeText(activity, "Please accept the terms & conditions", Toast.LENGTH_SHORT).show();
        }
    }
}
