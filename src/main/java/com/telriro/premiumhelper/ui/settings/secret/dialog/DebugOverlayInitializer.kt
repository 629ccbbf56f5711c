/*
 * On every lifecycle start this checks whether debug mode is on, doing the check off the main
 * thread, then applies the result on the main thread. When debug mode is on, it registers the
 * overlay as activity lifecycle callbacks and builds a hidden floating DebugModeDialog. When it is
 * off, it undoes the registration, detaches and drops the dialog, and disables the debug data. The
 * overlay's callbacksRegistered flag and debugDialog field are the shared state that make both
 * branches safe to repeat. Only onStart does any work; the other lifecycle hooks are empty.
 */
package com.telriro.premiumhelper.ui.settings.secret.dialog

import android.widget.FrameLayout
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import debugoverlay.DebugOverlay
import textcopy.jdklls.cptxtapp.CopyBasic.Copy_instance
import com.telriro.premiumhelper.configuration.testy.TestyManager

class DebugOverlayInitializer(
    private val scope: CoroutineScope,
    private val overlay: DebugOverlay,
    private val application: Copy_instance
) : DefaultLifecycleObserver {
    override fun onCreate(owner: androidx.lifecycle.LifecycleOwner) {}

    override fun onStart(owner: androidx.lifecycle.LifecycleOwner) {

        // The coroutine runs on Main so that overlay state and views are only touched on the main
        // thread; only the debug-mode lookup moves to IO.
        scope.launch(Dispatchers.Main) {
            val isDebugModeEnabled = withContext(Dispatchers.IO) {
                TestyManager.isDebugModeEnabled(application)
            }

            if (isDebugModeEnabled) {
                val dataManager = overlay.debugDataManager
                // This flag stops the same callbacks from being registered twice when onStart runs
                // again.
                if (!overlay.callbacksRegistered) {
                    application.registerActivityLifecycleCallbacks(overlay)
                    overlay.callbacksRegistered = true
                }

                // The dialog is built only once; later starts keep the existing one.
                if (overlay.debugDialog == null) {
                    val applicationContext = application.applicationContext
                    val dialog = DebugModeDialog(applicationContext)
                    // Size the floating window from the screen
                    val screenWidth = application.applicationContext.resources.displayMetrics.widthPixels
                    val screenHeight = application.applicationContext.resources.displayMetrics.heightPixels
                    // Integer math takes two thirds of each side, so a 1080x1920 screen gives a
                    // 720x1280 window.
                    val floatingWidth = (screenWidth * 2) / 3
                    val floatingHeight = (screenHeight * 2) / 3

                    // Place it in the top right corner
                    val rightMargin = (16 * dialog.resources.displayMetrics.density).toInt()
                    val topMargin = (16 * dialog.resources.displayMetrics.density).toInt()
                    // With a screen width of 1080, a window of 720 and a density of 2.0 (a 32 px
                    // margin), the left margin is 1080 - 720 - 32 = 328, which puts the right edge
                    // 32 px from the screen edge.
                    val x = screenWidth - floatingWidth - rightMargin
                    dialog.dialogWidth = floatingWidth
                    dialog.dialogHeight = floatingHeight
                    val params = FrameLayout.LayoutParams(floatingWidth, floatingHeight)
                    params.leftMargin = x
                    params.topMargin = topMargin
                    dialog.layoutParams = params
                    // The dialog starts hidden with isShowing false, and nothing here adds it to a
                    // view hierarchy.
                    dialog.visibility = View.GONE // Hidden at first
                    dialog.isShowing = false
                    overlay.debugDialog = dialog
                    // The dialog shares the overlay's data manager instead of getting its own.
                    dialog.debugDataManager = dataManager
                }
            } else {
                if (overlay.callbacksRegistered) {
                    application.unregisterActivityLifecycleCallbacks(overlay)
                    overlay.callbacksRegistered = false
                }
                val currentDialog = overlay.debugDialog
                if (currentDialog != null) {
                    // If the overlay no longer refers to an activity, removal is skipped, but the
                    // dialog reference is still cleared below.
                    val decorView = overlay.activityReference?.get()?.window?.decorView
                    if (decorView != null) {
                        // The dialog is removed only when its direct parent is this decor view.
                        if (currentDialog.parent == decorView && decorView is ViewGroup) {
                            decorView.removeView(currentDialog)
                        }
                    }
                    overlay.debugDialog = null
                }
                
                // With debugging off, mark the debug data as disabled
                overlay.debugDataManager.isEnabled = false
            }
        }
    }

    override fun onResume(owner: androidx.lifecycle.LifecycleOwner) {}

    override fun onPause(owner: androidx.lifecycle.LifecycleOwner) {}

    override fun onStop(owner: androidx.lifecycle.LifecycleOwner) {}

    override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) {}
}
