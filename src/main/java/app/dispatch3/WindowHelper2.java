package app.dispatch3;

import android.view.WindowManager;

public final class WindowHelper2 {

    /**
     * This changes only the params object. A window sees the change only once these params are
     * applied to it.
     */
    public static void setDisplayCutoutMode(WindowManager.LayoutParams params, int layoutInDisplayCutoutMode) {
        params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }
}
