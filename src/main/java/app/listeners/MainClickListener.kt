/*
 * Handles three click actions chosen by index: copying the selected text from CopyServiceActivity,
 * dismissing a dialog, and closing MainActivity's drawer before passing the activity on. Target is
 * cast to the type each index expects, so a mismatch throws ClassCastException. The copy path
 * writes to the clipboard, logs the event and clears the copying flag. It then hides the
 * activity's layout and shows a confirmation dialog, stored in CopyServiceActivity's static dialog
 * field, whose button is wired to DismissClickListener2.
 */
package app.listeners

import android.app.Dialog
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import app.premium.flow.ClipboardHelper
import app.premium.flow.PremiumFlow
import com.telriro.premiumhelper.b_2
import textcopy.jdklls.cptxtapp.Activities.CopyServiceActivity
import textcopy.jdklls.cptxtapp.Activities.MainActivity
import textcopy.jdklls.cptxtapp.R
import textcopy.jdklls.cptxtapp.Service.CopyService

class MainClickListener(
    val target: Any,
    val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> {
                val activity = target as CopyServiceActivity
                val selected = activity.selectedViews
                // An empty selection stops here with a toast, leaving the copying flag and layout
                // unchanged.
                if (selected.isEmpty()) {
                    Toast.makeText(activity, "Select text to copy", Toast.LENGTH_SHORT).show()
                } else {
                    CopyService.floatingView?.visibility = View.VISIBLE
                    // The selected text is trimmed before copying, so leading and trailing
                    // whitespace never reaches the clipboard.
                    ClipboardHelper.copyText(activity, activity.getSelectedText().trim())
                    PremiumFlow.logEvent("text_copied")
                    PremiumFlow.onHappyMoment(activity)
                    CopyService.isCopying = false
                    activity.binding.root.visibility = View.GONE
                    // The new dialog replaces the static field, so code that reads
                    // CopyServiceActivity.dialog afterwards gets this one.
                    CopyServiceActivity.dialog = Dialog(activity)
                    CopyServiceActivity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    // Back presses and taps outside will not close this dialog.
                    CopyServiceActivity.dialog.setCancelable(false)
                    CopyServiceActivity.dialog.getWindow()!!
                        .setBackgroundDrawableResource(android.R.color.transparent)
                    CopyServiceActivity.dialog.setContentView(R.layout.copied_to_clipboard_custom_dialog)
                    val dismissButton: TextView =
                        CopyServiceActivity.dialog.findViewById<TextView>(R.id.tv_copy)!!
                    dismissButton.setOnClickListener(
                        DismissClickListener2(
                            activity,
                            0
                        )
                    )
                    val attributes = CopyServiceActivity.dialog.getWindow()!!.getAttributes()
                    // A dim amount of 0.98 nearly blacks out everything behind the dialog.
                    attributes.dimAmount = 0.98f
                    CopyServiceActivity.dialog.getWindow()!!.setAttributes(attributes)
                    CopyServiceActivity.dialog.show()
                }
            }

            1 -> {
                val dialog: Dialog = target as Dialog
                dialog.dismiss()
            }

            2 -> {
                val activity: MainActivity = target as MainActivity
                MainActivity.binding.drawerLayout.closeDrawers()
                b_2.a_2.a().H.f(activity, "drawer")
            }
        }
    }
}
