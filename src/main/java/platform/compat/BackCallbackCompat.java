/*
 * Registers an androidx.appcompat.app.o_2 with the platform back dispatcher at overlay priority,
 * in one static call that keeps no state.
 */
package platform.compat;

import android.window.OnBackInvokedDispatcher;

/** Back callback registration helper. */
public final class BackCallbackCompat {

    /** {@code OnBackInvokedDispatcher.registerOnBackInvokedCallback(PRIORITY_OVERLAY, callback)}. */
    public static void registerBackCallbackAppCompat(android.window.OnBackInvokedDispatcher dispatcher,
                                                      androidx.appcompat.app.o_2 callback) {
        // Overlay priority puts this callback ahead of callbacks registered at default priority.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }
}
