/*
 * Gates the terms dialog on its checkbox. When the box is ticked, it dismisses the dialog, resets
 * MainActivity's permission-tracking flags and starts the overlay permission request; otherwise it
 * shows a toast and leaves the dialog open.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import textcopy.jdklls.cptxtapp.Activities.MainActivity;

public final class TermsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public final CheckBox checkBox;

    public final Dialog dialog;

    public TermsClickListener(MainActivity activity, CheckBox checkBox, Dialog dialog) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        activity.getClass();
        if (checkBox.isChecked()) {
            dialog.dismiss();
            // overlayPermissionLost is set true and the other two flags are cleared before
            // requestOverlayPermission runs, so that method sees these values.
            activity.accessibilityServiceLost = false;
            activity.overlayPermissionLost = true;
            activity.accessibilityWasEnabled = false;
            activity.requestOverlayPermission();
        } else {
            Toast.makeText(activity, "Please accept the terms & conditions", Toast.LENGTH_SHORT).show();
        }
    }
}
