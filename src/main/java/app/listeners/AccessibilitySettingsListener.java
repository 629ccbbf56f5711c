/*
 * Handles the confirm click in a terms dialog. When the terms checkbox is ticked, it closes the
 * dialog, marks the accessibility step as pending instead of the overlay step, reloads premium
 * state and opens the system accessibility settings screen. An unticked box only shows a toast and
 * leaves the dialog open. The activity, checkbox and dialog come from the code that builds the
 * dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import app.premium.flow.PremiumFlow;
import textcopy.jdklls.cptxtapp.Activities.MainActivity;

/**
 * Dialog: open accessibility settings for copy service.
 */
public final class AccessibilitySettingsListener implements View.OnClickListener {
    public final MainActivity activity;
    public final CheckBox checkBox;
    public final Dialog dialog;

    public AccessibilitySettingsListener(MainActivity activity, CheckBox checkBox, Dialog dialog) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is dismissed and the flags are set before the settings screen opens.
        // awaitingOverlayPermission is static and shared by every MainActivity, while the other
        // three flags belong to this activity instance.
        if (this.checkBox.isChecked()) {
            this.dialog.dismiss();
            MainActivity.awaitingOverlayPermission = true;
            this.activity.overlayPermissionLost = false;
            this.activity.accessibilityServiceLost = true;
            this.activity.accessibilityWasEnabled = true;
            PremiumFlow.reloadPremiumState();
            this.activity.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
        } else {
            Toast.makeText(this.activity, "Please accept the terms & conditions", Toast.LENGTH_SHORT).show();
        }
    }
}
