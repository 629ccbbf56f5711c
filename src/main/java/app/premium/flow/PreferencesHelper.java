package app.premium.flow;

import android.annotation.SuppressLint;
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

    public static boolean getBoolean2(String str, boolean z) {
        return app.getSharedPreferences("name", 0).getBoolean(str, z);
    }

    public static void putBoolean(String str, Boolean bool) {
        // All keys go to the "name" preferences file. apply() writes asynchronously.
        synchronized (PreferencesHelper.class) {
            SharedPreferences sharedPref = app.getSharedPreferences("name", 0);
            if (sharedPref != null) {
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putBoolean(str, bool);
                editor.apply();
            }
        }
    }
}
