/*
 * Handles the copy toggle, but only for presses made by the user. It stops and hides the
 * permission hint icon, then on Android 13+ defers to a notification-permission request answered
 * by PermissionResultListener. On older versions it checks overlay permission, then the
 * accessibility service, forcing the toggle off and showing a terms dialog for the first one
 * missing. With both present it stores the new state. When turning off, it removes the floating
 * views held in CopyService's static fields and turns the enable toggle off before calling
 * startCopyService.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.Objects;

import textcopy.jdklls.cptxtapp.Activities.MainActivity;
import textcopy.jdklls.cptxtapp.R;
import textcopy.jdklls.cptxtapp.Service.CopyService;
import app.premium.flow.PermissionRequester;
import app.premium.flow.PreferencesHelper;

/**
 * Toggle listener for enabling copy service.
 */
public final class CopyToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public CopyToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton toggle, boolean enabled) {
        MainActivity activity = this.activity;
        // isPressed is false for setChecked calls made in code, such as the resets below, so those
        // changes skip this whole flow.
        if (toggle.isPressed()) {
            MainActivity.binding.appBar.header.permissionIcon.clearAnimation();
            // The animation is cleared before hiding, so the hint icon is gone whatever branch
            // follows.
            MainActivity.binding.appBar.header.permissionIcon.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The requested state travels to PermissionResultListener, which repeats the
                // overlay, accessibility and store steps after the request.
                PermissionRequester.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, new PermissionResultListener(activity, enabled));
            } else if (!Settings.canDrawOverlays(activity)) {
                // The toggle is reset because copying cannot start without overlay permission; the
                // isPressed check keeps this reset from re-entering the listener.
                MainActivity.binding.appBar.header.copyToggle.setChecked(false);
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(1);
                dialog.setCancelable(false);
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.app_info_dialog);
                ((TextView) dialog.findViewById(R.id.dialog_heading)).setText("Display Over Other Apps");
                ((TextView) dialog.findViewById(R.id.dialog_subheading)).setText(activity.getString(R.string.dialog_content_overlay));
                ((TextView) dialog.findViewById(R.id.btn_dialog_settings)).setOnClickListener(new TranslateRateClickListener(dialog, 0));
                CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.cb_dialog_terms);
                ((TextView) dialog.findViewById(R.id.tv_txt_terms_cnd)).setOnClickListener(new TermsClickListener(activity, checkBox, dialog));
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                // 0.98 nearly blacks out the screen behind the dialog; setAttributes applies the
                // change.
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
                ((TextView) dialog.findViewById(R.id.btn_dialog_settings)).setOnClickListener(new ToggleClickListener(dialog, 1));
                CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.cb_dialog_terms);
                ((TextView) dialog.findViewById(R.id.tv_txt_terms_cnd)).setOnClickListener(new DialogClickListener(activity, checkBox, dialog, 0));
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                layoutParams.dimAmount = 0.98f;
                dialog.getWindow().setAttributes(layoutParams);
                dialog.show();
            } else {
                // is_copy_enable follows the toggle in both directions here.
                PreferencesHelper.putBoolean("is_copy_enable", enabled);
                if (!enabled) {
                    try {
                        // A non-null floatingView is the sign that the overlay views are attached;
                        // menuView is removed along with it.
                        if (CopyService.floatingView != null) {
                            try {
                                // If removing floatingView throws, menuView removal is skipped,
                                // but floatingView is still nulled below, so no second removal is
                                // attempted.
                                CopyService.windowManager.removeView(CopyService.floatingView);
                                CopyService.windowManager.removeView(CopyService.menuView);
                            } catch (Exception e) {
                            }
                            CopyService.floatingView = null;
                            PreferencesHelper.putBoolean("enabled", Boolean.FALSE);
                        }
                    } catch (Exception e2) {
                    }
                    // Written again outside the null check so enabled ends up false even when no
                    // floating view existed or an exception skipped the inner write.
                    PreferencesHelper.putBoolean("enabled", Boolean.FALSE);
                    // The enable toggle is unchecked too, so the UI does not show the service as
                    // enabled while copy is off.
                    MainActivity.binding.appBar.header.enabledToggle.setChecked(false);
                }
                // Runs for both on and off.
                activity.startCopyService();
            }
        }
    }
}
