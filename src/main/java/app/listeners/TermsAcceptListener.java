/*
 * When the dialog's terms checkbox is ticked, closes the dialog, marks the overlay step as pending
 * instead of the accessibility step, and asks the activity to request overlay permission. An
 * unticked box only shows a toast and leaves the dialog open.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import textcopy.jdklls.cptxtapp.Activities.MainActivity;

/**
 * Dialog button: continues the permission flow once the terms are accepted.
 */
public final class TermsAcceptListener implements View.OnClickListener {
    public final MainActivity activity;
    public final CheckBox checkBox;
    public final Dialog dialog;

    public TermsAcceptListener(MainActivity activity, CheckBox checkBox, Dialog dialog) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (this.checkBox.isChecked()) {
            this.dialog.dismiss();
            // The flags are set opposite to AccessibilitySettingsListener: overlayPermissionLost
            // is true and accessibilityServiceLost false, while accessibilityWasEnabled is true in
            // both.
            this.activity.accessibilityServiceLost = false;
            this.activity.overlayPermissionLost = true;
            this.activity.accessibilityWasEnabled = true;
            this.activity.requestOverlayPermission();
        } else {
            Toast.makeText(this.activity, "Please accept the terms & conditions", Toast.LENGTH_SHORT).show();
        }
    }
}
