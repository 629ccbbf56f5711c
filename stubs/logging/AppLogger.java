// Stand-in for the premium/billing library's logger: debug lines go to android.util.Log.
package logging;

import android.util.Log;

public final class AppLogger {
    public static final AppLogger instance = new AppLogger();

    public void d(String format, Object... args) {
        Log.d("AppLogger", String.format(format, args));
    }
}
