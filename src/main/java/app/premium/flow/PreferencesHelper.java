/*
 * Reads and writes booleans in the private SharedPreferences file "name", opened from the app
 * instance captured at class load.
 */
package app.premium.flow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import textcopy.jdklls.cptxtapp.CopyBasic.Copy_instance;

@SuppressLint("StaticFieldLeak")
public final class PreferencesHelper {
    /**
     * Read once at class load, so Copy_instance.instance must be set before this class is first
     * used.
     */
    public static final Copy_instance app;

    static {
        app = Copy_instance.instance;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return app.getSharedPreferences("name", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, Boolean value) {
        // Writes are serialized on the class lock, but apply() persists in the background and
        // getBoolean takes no lock. A null value fails when it is unboxed.
        synchronized (PreferencesHelper.class) {
            SharedPreferences sharedPref = app.getSharedPreferences("name", Context.MODE_PRIVATE);
            if (sharedPref != null) {
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putBoolean(key, value);
                editor.apply();
            }
        }
    }
}
