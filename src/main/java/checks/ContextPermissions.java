package checks;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Permission check used by PermissionRequester: 0 (granted) or -1 (denied), as the platform
 * answers it.
 */
public final class ContextPermissions {
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
