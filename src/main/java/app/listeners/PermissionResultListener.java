/*
 * Finishes the copy-toggle flow after the notification-permission request made on Android 13+.
 * When isFirstTime is set, it repeats the overlay and accessibility checks, unchecking copyToggle
 * and showing a non-cancelable terms dialog for the first one missing. With both present it stores
 * the requested state, tears down the floating views when turning off, and calls startCopyService.
 * Otherwise, if the returned list holds POST_NOTIFICATIONS, it unchecks the toggle and asks the
 * activity to show its notification-permission dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Objects;

import textcopy.jdklls.cptxtapp.Activities.MainActivity;
import textcopy.jdklls.cptxtapp.R;
import textcopy.jdklls.cptxtapp.Service.CopyService;
import app.premium.flow.PermissionRequester;
import app.premium.flow.PreferencesHelper;

/**
 * Handles result of notification/permission requests for copy toggle.
 */
public final class PermissionResultListener implements PermissionRequester.PermissionCallback {
    public final MainActivity activity;
    /**
     * The toggle state captured when the request was made; it is applied only after both checks
     * pass.
     */
    public final boolean enabled;

    public PermissionResultListener(MainActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public final void onResult(ArrayList allowedList, boolean isFirstTime) {
        MainActivity activity = this.activity;
        // True runs the full checks; false only reacts to POST_NOTIFICATIONS being present in the
        // returned list.
        if (isFirstTime) {
            if (!Settings.canDrawOverlays(activity)) {
                // Unchecked in code, so the pressed-only guard in the toggle listener keeps this
                // from starting another request.
                MainActivity.binding.appBar.header.copyToggle.setChecked(false);
                Dialog dialog = new Dialog(activity);
                // Feature id 1 is Window.FEATURE_NO_TITLE.
                dialog.requestWindowFeature(1);
                dialog.setCancelable(false);
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.app_info_dialog);
                ((TextView) dialog.findViewById(R.id.dialog_heading)).setText("Display Over Other Apps");
                ((TextView) dialog.findViewById(R.id.dialog_subheading)).setText(activity.getString(R.string.dialog_content_overlay));
                ((TextView) dialog.findViewById(R.id.btn_dialog_settings)).setOnClickListener(new ActionClickListener(dialog, 1));
                CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.cb_dialog_terms);
                ((TextView) dialog.findViewById(R.id.tv_txt_terms_cnd)).setOnClickListener(new DialogClickListener2(activity, checkBox, dialog, 0));
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                // 0.98 dims nearly the whole screen behind the dialog; the change applies only
                // after setAttributes.
                layoutParams.dimAmount = 0.98f;
                dialog.getWindow().setAttributes(layoutParams);
                dialog.show();
            } else if (!activity.isAccessibilityServiceEnabled(activity.getApplicationContext())) {
                MainActivity.binding.appBar.header.copyToggle.setChecked(false);
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(1);
                dialog.setCancelable(false);
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.app_info_dialog);
                ((TextView) dialog.findViewById(R.id.btn_dialog_settings)).setOnClickListener(new ShareCopyClickListener(dialog, 1));
                CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.cb_dialog_terms);
                ((TextView) dialog.findViewById(R.id.tv_txt_terms_cnd)).setOnClickListener(new AccessibilitySettingsListener2(activity, checkBox, dialog));
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                layoutParams.dimAmount = 0.98f;
                dialog.getWindow().setAttributes(layoutParams);
                dialog.show();
            } else {
                boolean val = this.enabled;
                // is_copy_enable is written with the captured state whether it is true or false.
                PreferencesHelper.putBoolean("is_copy_enable", val);
                if (!val) {
                    try {
                        if (CopyService.floatingView != null) {
                            try {
                                // If this first removal throws, menuView is not removed, yet
                                // floatingView is still nulled below.
                                CopyService.windowManager.removeView(CopyService.floatingView);
                                CopyService.windowManager.removeView(CopyService.menuView);
                            } catch (Exception e) {
                            }
                            CopyService.floatingView = null;
                            PreferencesHelper.putBoolean("enabled", Boolean.FALSE);
                        }
                    } catch (Exception e2) {
                    }
                    // Repeated outside the null check so enabled is false even when no floating
                    // view existed or an exception skipped the inner write.
                    PreferencesHelper.putBoolean("enabled", Boolean.FALSE);
                    MainActivity.binding.appBar.header.enabledToggle.setChecked(false);
                }
                // Called for both on and off.
                activity.startCopyService();
            }
        } else if (allowedList.contains("android.permission.POST_NOTIFICATIONS")) {
            MainActivity.binding.appBar.header.copyToggle.setChecked(false);
            activity.showNotificationPermissionDialog();
        }
    }
}
