/*
 * Runs runtime permission requests through a static table that maps request codes to callbacks.
 * requestPermissions registers the callback under a fresh code, then either hands the whole
 * request to the system or, when nothing is missing, answers at once with an all-granted result.
 * The system's answer must be fed to onRequestResult with the same code, which removes the
 * callback and reports the denied permissions and an overall flag.
 */
package app.premium.flow;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import checks.ContextPermissions;

import compat.PermissionRationaleHelper;

import java.util.ArrayList;
import java.util.Arrays;

public final class PermissionRequester {
    /**
     * An entry stays here until onRequestResult consumes it, so a request that never gets an
     * answer keeps its callback.
     */
    public static final SparseArray<PermissionCallback> pendingCallbacks;
    public static int nextRequestCode;

    static {
        pendingCallbacks = new SparseArray<>();
        nextRequestCode = 1000;
    }

    public interface PermissionCallback {
        void onResult(ArrayList deniedPermissions, boolean allGranted);
    }

    public static void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        // The counter is incremented before use, so the first code handed out is 1001.
        int rc = nextRequestCode + 1;
        nextRequestCode = rc;
        pendingCallbacks.put(rc, callback);

        for (String p : permissions) {
            // If any one result is not 0 (PERMISSION_GRANTED), the full array goes to the system,
            // including permissions that are already granted.
            if (ContextPermissions.checkSelfPermission(activity, p) != 0) {
                PermissionRationaleHelper.requestPermissions(activity, permissions, rc);
                return;
            }
        }

        // An empty permissions array also lands here, which gives an empty denied list and true.
        int[] res = new int[permissions.length];
        Arrays.fill(res, PackageManager.PERMISSION_GRANTED);

        onRequestResult(rc, permissions, res);
    }

    public static void onRequestResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = pendingCallbacks.get(requestCode);
        // A code that is unknown or already answered is ignored, so a second delivery for the same
        // code does nothing.
        if (callback == null) return;
        pendingCallbacks.remove(requestCode);

        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        // When the two arrays differ in length, the denied list stays empty, while allGranted
        // below still depends only on grantResults.
        if (permissions != null && permissions.length == grantResults.length) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                }
                else {
                    denied.add(permissions[i]);
                }
            }
        }
        boolean allGranted = true;
        for (int r : grantResults) if (r != PackageManager.PERMISSION_GRANTED) { allGranted = false; break; }

        callback.onResult(denied, allGranted);
    }
}
