package compat;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Runtime permission prompts: the request itself (PermissionRequester) and whether a rationale is
 * due (MainActivity.showNotificationPermissionDialog).
 */
public final class PermissionRationaleHelper {
    // The answer arrives in the activity's onRequestPermissionsResult with the same request code.
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
