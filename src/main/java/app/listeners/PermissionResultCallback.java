/*
 * Acts on the outcome of a permission request. When all permissions are granted, it checks overlay
 * access first and accessibility second. For the first one missing, it turns the enabled toggle
 * off, shows a non-cancelable terms dialog and stops. Only when both are present does it store the
 * copy settings and start the copy service. When not all are granted, it reacts only if
 * notification permission is among the results, by turning the toggle off and asking the activity
 * to show its notification dialog.
 */
package app.listeners;

import android.Manifest;
import android.app.Dialog;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import app.premium.flow.PermissionRequester;
import app.premium.flow.PreferencesHelper;
import databinding.AppState;

import java.util.ArrayList;
import java.util.Objects;

import textcopy.jdklls.cptxtapp.Activities.MainActivity;
import textcopy.jdklls.cptxtapp.R;

/**
 * Callback for PermissionRequester results.
 * If granted: checks overlay and accessibility access (showing a terms dialog for the missing one)
 * before starting the copy service; else: resets the overlay toggle when notification permission was denied.
 */
public final class PermissionResultCallback implements PermissionRequester.PermissionCallback {

    /**
     * The copy toggle state captured at construction; it decides what is stored and whether the
     * copy toggle is checked.
     */
    public final boolean copyEnabled;
    public final MainActivity activity;

    public PermissionResultCallback(MainActivity activity, boolean copyToggleState) {
        this.activity = activity;
        this.copyEnabled = copyToggleState;
    }

    @Override
    public void onResult(ArrayList result, boolean allGranted) {
        AppState binding = MainActivity.binding;

        if (allGranted) {
            if (!Settings.canDrawOverlays(activity)) {
                // The enabled toggle is turned off on each path that stops short of starting the
                // service.
                MainActivity.binding.appBar.header.enabledToggle.setChecked(false);

                Dialog overlayDialog = new Dialog(activity);
                overlayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Non-cancelable, so back presses and taps outside do not close it.
                overlayDialog.setCancelable(false);
                // requireNonNull throws if the dialog has no window; the later getWindow calls
                // come after this check.
                Objects.requireNonNull(overlayDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                overlayDialog.setContentView(R.layout.app_info_dialog);

                ((TextView) overlayDialog.findViewById(R.id.dialog_heading))
                        .setText("Display Over Other Apps");
                ((TextView) overlayDialog.findViewById(R.id.dialog_subheading))
                        .setText(activity.getString(R.string.dialog_content_overlay));
                ((TextView) overlayDialog.findViewById(R.id.btn_dialog_settings))
                        .setOnClickListener(new ActionClickListener(overlayDialog, 1));
                // The same box and dialog are handed to the terms listener.
                CheckBox overlayCheckBox = overlayDialog.findViewById(R.id.cb_dialog_terms);
                ((TextView) overlayDialog.findViewById(R.id.tv_txt_terms_cnd))
                        .setOnClickListener(new TermsAcceptListener(activity, overlayCheckBox, overlayDialog));
                WindowManager.LayoutParams params = overlayDialog.getWindow().getAttributes();
                // A dimAmount of 0.98 darkens the screen behind the dialog almost fully; 1.0 would
                // be fully dark.
                params.dimAmount = 0.98f;
                overlayDialog.getWindow().setAttributes(params);
                overlayDialog.show();
                // Returning here skips the accessibility check and the service start for this
                // result.
                return;
            }


            // Reached only when overlay access is present.
            if (!activity.isAccessibilityServiceEnabled(activity.getApplicationContext())) {
                MainActivity.binding.appBar.header.enabledToggle.setChecked(false);

                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                // Unlike the overlay dialog, no heading or subheading text is set here, so the
                // layout's own text shows.
                dialog.setContentView(R.layout.app_info_dialog);


                ((TextView) dialog.findViewById(R.id.btn_dialog_settings))
                        .setOnClickListener(new ShareCopyClickListener(dialog, 1));
                CheckBox checkBox = dialog.findViewById(R.id.cb_dialog_terms);
                ((TextView) dialog.findViewById(R.id.tv_txt_terms_cnd))
                        .setOnClickListener(new AccessibilitySettingsListener(activity, checkBox, dialog));
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.dimAmount = 0.98f;
                dialog.getWindow().setAttributes(params);
                dialog.show();
                return;
            }

            // With copyEnabled false, is_copy_enable is left as stored and the copy toggle is not
            // touched.
            if (copyEnabled) {
                PreferencesHelper.putBoolean("is_copy_enable", Boolean.TRUE);
                MainActivity.binding.appBar.header.copyToggle.setChecked(true);
            }
            // Stores copyEnabled itself, so false is written too, and the service is started
            // either way.
            PreferencesHelper.putBoolean("enabled", copyEnabled);
            activity.startCopyService();
        } else if (result.contains(Manifest.permission.POST_NOTIFICATIONS)) {
            MainActivity.binding.appBar.header.enabledToggle.setChecked(false);
            activity.showNotificationPermissionDialog();
        }
    }
}
