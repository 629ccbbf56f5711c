/*
 * Runs one of two click actions chosen by index, casting target to the activity that index needs;
 * a mismatched target throws ClassCastException, and other indexes do nothing.
 */
package app.listeners

import android.view.View
import com.telriro.premiumhelper.b_2
import textcopy.jdklls.cptxtapp.Activities.CopyServiceActivity
import textcopy.jdklls.cptxtapp.Activities.MainActivity
import textcopy.jdklls.cptxtapp.Service.CopyService

class ConfirmClickListener(
    val target: Any,
    val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> {
                val activity: CopyServiceActivity = target as CopyServiceActivity
                // Clears the copying flag and shows the floating view again before the copy screen
                // finishes.
                CopyService.isCopying = false
                CopyService.floatingView?.visibility = View.VISIBLE
                activity.finish()
            }

            1 -> {
                val activity: MainActivity = target as MainActivity
                MainActivity.binding.drawerLayout.closeDrawers()
                b_2.a_2.a().k(activity)
            }
        }
    }
}
