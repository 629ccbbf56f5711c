/*
 * Reacts to the enable switch by checking prerequisites in a fixed order. On Android 13 and later
 * it hands the new state to a notification-permission request. On older versions it requires
 * overlay permission first, then the accessibility service. For the first one missing it forces
 * the enable toggle off and shows a non-cancelable terms dialog. Only when both are present does
 * it store the state in preferences and call the activity's startCopyService.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.Objects;

import textcopy.jdklls.cptxtapp.Activities.MainActivity;
import textcopy.jdklls.cptxtapp.R;
import app.premium.flow.PermissionRequester;
import app.premium.flow.PreferencesHelper;
import app.handlers.ClickHandler;

/**
 * Toggle listener for copy service: prompts for overlay/accessibility if missing.
 */
public final class CopyEnableListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public CopyEnableListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton switchButton, boolean enabled) {
        MainActivity activity = this.activity;
        // On API 33 and above, none of the checks below run here; PermissionResultCallback
        // receives the activity and the requested state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionRequester.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, new PermissionResultCallback(activity, enabled));
        } else if (!Settings.canDrawOverlays(activity)) {
            // The toggle is forced off because the change cannot take effect while overlay
            // permission is missing.
            MainActivity.binding.appBar.header.enabledToggle.setChecked(false);
            Dialog dialog = new Dialog(activity);
            // Feature id 1 is Window.FEATURE_NO_TITLE, so the dialog shows only its own layout.
            dialog.requestWindowFeature(1);
            dialog.setCancelable(false);
            // requireNonNull throws NullPointerException if the dialog has no window, before any
            // content is set.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.app_info_dialog);
            ((TextView) dialog.findViewById(R.id.dialog_heading)).setText("Display Over Other Apps");
            ((TextView) dialog.findViewById(R.id.dialog_subheading)).setText(activity.getString(R.string.dialog_content_overlay));
            ((TextView) dialog.findViewById(R.id.btn_dialog_settings)).setOnClickListener(new ClickHandler(dialog, 3));
            // The checkbox is handed to the terms listener, which reads its state on click to
            // decide whether to continue.
            CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.cb_dialog_terms);
            ((TextView) dialog.findViewById(R.id.tv_txt_terms_cnd)).setOnClickListener(new OverlayTermsListener(activity, checkBox, dialog));
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            // 0.98 dims almost the whole screen behind the dialog; the changed attributes only
            // apply once written back with setAttributes.
            layoutParams.dimAmount = 0.98f;
            dialog.getWindow().setAttributes(layoutParams);
            dialog.show();
        } else if (!activity.isAccessibilityServiceEnabled(activity.getApplicationContext())) {
            MainActivity.binding.appBar.header.enabledToggle.setChecked(false);
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(1);
            dialog.setCancelable(false);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.app_info_dialog);
            ((TextView) dialog.findViewById(R.id.btn_dialog_settings)).setOnClickListener(new MainClickListener(dialog, 1));
            CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.cb_dialog_terms);
            ((TextView) dialog.findViewById(R.id.tv_txt_terms_cnd)).setOnClickListener(new AccessibilityTermsListener(activity, checkBox, dialog));
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.dimAmount = 0.98f;
            dialog.getWindow().setAttributes(layoutParams);
            dialog.show();
        } else {
            // Switching on also stores is_copy_enable as true and checks copyToggle. Switching off
            // leaves both untouched and only writes enabled as false.
            if (enabled) {
                PreferencesHelper.putBoolean("is_copy_enable", Boolean.TRUE);
                MainActivity.binding.appBar.header.copyToggle.setChecked(true);
            }
            PreferencesHelper.putBoolean("enabled", enabled);
            // startCopyService is called for both on and off once both permissions are present.
            activity.startCopyService();
        }
    }
}
