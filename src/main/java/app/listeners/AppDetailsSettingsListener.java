/*
 * When a dialog button is pressed, reloads premium state and opens the system app-details settings
 * page for this app's own package. The dialog and the button index passed in are ignored.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.premium.flow.PremiumFlow;
import textcopy.jdklls.cptxtapp.Activities.MainActivity;

/**
 * Dialog: open app details settings.
 */
public final class AppDetailsSettingsListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public AppDetailsSettingsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The URI has the form package:<own package name>, which is how the app-details settings
        // action selects which app to show.
        Uri packageUri = Uri.fromParts("package", this.activity.getApplicationContext().getPackageName(), null);
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(packageUri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PremiumFlow.reloadPremiumState();
        // Request code 103 is what the activity's onActivityResult receives when the user comes
        // back from this screen.
        this.activity.startActivityForResult(intent, 103);
    }
}
