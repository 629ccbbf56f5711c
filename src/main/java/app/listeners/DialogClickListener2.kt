/*
 * Handles the terms-acceptance button. When the checkbox is ticked, the dialog closes and overlay
 * permission is requested; otherwise a toast asks the user to accept. Only index 0 acts, and
 * target, data and metadata must match the cast types or a ClassCastException is thrown.
 */
package app.listeners

import android.app.Dialog
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import textcopy.jdklls.cptxtapp.Activities.MainActivity
import textcopy.jdklls.cptxtapp.R

/**
 * Index 0 expects a MainActivity, a CheckBox and a Dialog.
 */
class DialogClickListener2(
    val target: Any,
    val data: Any,
    val metadata: Any,
    val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> {
                val activity: MainActivity = target as MainActivity
                if ((data as CheckBox).isChecked) {
                    val dialog: Dialog = metadata as Dialog
                    dialog.dismiss()
                    // All three flags are set before requestOverlayPermission is called. Overlay
                    // permission is marked lost and both accessibility flags are cleared.
                    activity.accessibilityServiceLost = false
                    activity.overlayPermissionLost = true
                    activity.accessibilityWasEnabled = false
                    activity.requestOverlayPermission()
                } else {
                    Toast.makeText(activity, "Please accept the terms & conditions", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }
}
