/*
 * Saves whether CopyServiceActivity's skip checkbox is ticked, as "checked" or "NOT checked" under
 * the key skipMessage in the MyPrefsFile1 preferences, then dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import textcopy.jdklls.cptxtapp.Activities.CopyServiceActivity;

public final class SkipMessageClickListener implements View.OnClickListener {
    public final CopyServiceActivity activity;

    public final Dialog dialog;

    public SkipMessageClickListener(CopyServiceActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CopyServiceActivity activity = this.activity;
        String string = activity.skipCheckBox.isChecked() ? "checked" : "NOT checked";
        SharedPreferences myPrefs1 = activity.getSharedPreferences("MyPrefsFile1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = myPrefs1.edit();
        editor1.putString("skipMessage", string);
        // Unlike apply, commit writes synchronously on the click thread, so the value is stored
        // before the dialog closes.
        editor1.commit();
        dialog.dismiss();
    }
}
