/*
 * Handles the terms dialog's continue click for overlay access. A ticked box closes the dialog,
 * sets the activity's flags and asks it to request overlay permission; an unticked box only shows
 * a toast.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import textcopy.jdklls.cptxtapp.Activities.MainActivity;

/**
 * Terms dialog button: once the terms are accepted, dismisses the dialog and requests overlay permission.
 */
public final class OverlayTermsListener implements View.OnClickListener {
    public final Dialog dialog;
    public final CheckBox acceptBox;
    public final MainActivity activity;

    public OverlayTermsListener(MainActivity activity, CheckBox acceptBox, Dialog dialog) {
        this.activity = activity;
        this.acceptBox = acceptBox;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (acceptBox.isChecked()) {
            dialog.dismiss();
            // The flags are the reverse of the accessibility listeners: overlayPermissionLost is
            // true and accessibilityServiceLost false. The static awaitingOverlayPermission is
            // left as it is, and premium state is not reloaded.
            activity.accessibilityServiceLost = false;
            activity.overlayPermissionLost = true;
            activity.accessibilityWasEnabled = true;
            activity.requestOverlayPermission();
        } else {
            Toast.makeText(activity, "Please accept the terms & conditions", Toast.LENGTH_SHORT).show();
        }
    }
}
