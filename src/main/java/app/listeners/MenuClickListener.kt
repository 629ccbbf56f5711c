/*
 * Handles two menu clicks chosen by kind: 0 clears the selection in CopyServiceActivity, 1
 * disables MainActivity's root view and passes its supportFragmentManager to the premium helper.
 */
package app.listeners

import android.view.View
import androidx.fragment.app.FragmentManager
import textcopy.jdklls.cptxtapp.Activities.CopyServiceActivity
import textcopy.jdklls.cptxtapp.Activities.MainActivity

class MenuClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as CopyServiceActivity).setAllSelected(false)
            1 -> {
                val activity = target as MainActivity
                // The main screen's root view is disabled before the premium screen is requested.
                MainActivity.binding.root.setEnabled(false)
                val supportFragmentManager: FragmentManager = activity.supportFragmentManager
                // The result of b_2.a_2.a() goes with the fragment manager and 14 to b_2.l;
                // nothing in this listener enables the root view again.
                val premiumHelper = com.telriro.premiumhelper.b_2.a_2.a()
                com.telriro.premiumhelper.b_2.l(premiumHelper, supportFragmentManager, 14)
            }
        }
    }
}
