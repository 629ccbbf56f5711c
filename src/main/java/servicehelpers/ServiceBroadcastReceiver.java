package servicehelpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.premium.flow.PreferencesHelper;
import header.HeaderBinding;
import textcopy.jdklls.cptxtapp.Activities.MainActivity;
import textcopy.jdklls.cptxtapp.Service.CopyService;

/**
 * CopyService's receivers, registered in its onCreate. Kind 0 ("copy_broadcast": the
 * notification, the floating icon, StartCopyFromTileActivity) captures the screen's text. Kind 1
 * ("STOP_BROADCAST": the notification's "Stop") switches copying off: both preferences and both
 * header toggles off, the floating icon and the notification taken away.
 */
public final class ServiceBroadcastReceiver extends BroadcastReceiver {
    public final CopyService service;
    public final int kind;

    public ServiceBroadcastReceiver(CopyService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0:
                service.copyScreenText();
                break;
            case 1:
                PreferencesHelper.putBoolean("is_copy_enable", false);
                PreferencesHelper.putBoolean("enabled", false);
                // The main screen may not exist; its toggles then read the preferences when it
                // is created.
                try {
                    HeaderBinding header = MainActivity.binding.appBar.header;
                    header.copyToggle.setChecked(false);
                    header.enabledToggle.setChecked(false);
                } catch (Exception ignored) {
                }
                if (CopyService.floatingView != null) {
                    try {
                        CopyService.windowManager.removeView(CopyService.floatingView);
                        CopyService.windowManager.removeView(CopyService.menuView);
                    } catch (Exception ignored) {
                    }
                    CopyService.floatingView = null;
                }
                service.stopForeground(true);
                break;
        }
    }
}
