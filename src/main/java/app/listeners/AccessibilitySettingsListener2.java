/*
 * Handles the terms dialog's continue click. With the box checked, it closes the dialog, sets the
 * activity's permission flags, reloads premium state and opens the system accessibility settings.
 * When the box is unchecked, it only shows a toast and leaves the dialog open.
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
 * Terms dialog button: once the terms are accepted, dismisses the dialog and opens the accessibility settings.
 */
public final class AccessibilitySettingsListener2 implements View.OnClickListener {
    public final Dialog dialog;
    public final CheckBox acceptBox;
    public final MainActivity activity;

    public AccessibilitySettingsListener2(MainActivity activity, CheckBox acceptBox, Dialog dialog) {
        this.activity = activity;
        this.acceptBox = acceptBox;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (acceptBox.isChecked()) {
            dialog.dismiss();
            // All flags are written before the settings screen is launched; this variant leaves
            // accessibilityWasEnabled false, while AccessibilityTermsListener sets it true.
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
