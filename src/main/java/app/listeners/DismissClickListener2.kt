/*
 * Dismisses a dialog on click: kind 0 closes CopyServiceActivity's static dialog and finishes the
 * activity, kind 1 dismisses the Dialog passed as target.
 */
package app.listeners

import android.app.Dialog
import android.view.View
import textcopy.jdklls.cptxtapp.Activities.CopyServiceActivity

class DismissClickListener2(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as CopyServiceActivity
                CopyServiceActivity.dialog.dismiss()
                activity.finish()
            }

            1 -> {
                return (target as Dialog).dismiss()
            }
        }
    }
}
