/*
 * Fetches package info for the platform framework package, using flags the caller supplies.
 */
package platform.compat;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** {@code getPackageInfo(PackageInfoFlags)} helper for the "android" package. */
public final class PackageInfoApiCompat {

    /** {@code PackageManager.getPackageInfo(String, PackageInfoFlags)}. */
    public static PackageInfo getSystemPackageInfo(android.content.pm.PackageManager manager,
                                                   PackageManager.PackageInfoFlags flags) throws PackageManager.NameNotFoundException {
        // android is the framework's own package name; NameNotFoundException goes to the caller.
        return manager.getPackageInfo("android", flags);
    }
}
