/*
 * Routes a click to one of three activity actions picked by the kind given at construction; target
 * must be the activity that kind casts to, or the cast throws ClassCastException.
 */
package app.listeners

import android.os.Handler
import android.view.View
import textcopy.jdklls.cptxtapp.Activities.ChooseLanguageActivity
import textcopy.jdklls.cptxtapp.Activities.CopyServiceActivity
import textcopy.jdklls.cptxtapp.Activities.TranslatetextActivity

/**
 * `kind` selects the action.
 */
class ActivityClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as ChooseLanguageActivity
                // Toggles the search field: visibility 8 shows and focuses it, then posts a
                // DispatchRunnable 200 ms later; any other state hides it.
                if (activity.binding.searchEdit.visibility == 8) {
                    activity.binding.searchEdit.visibility = View.VISIBLE
                    activity.binding.searchEdit.requestFocus()
                    Handler().postDelayed(DispatchRunnable(activity, 0), 200L)
                } else {
                    activity.binding.searchEdit.visibility = View.GONE
                }
            }


            1 -> {
                return (target as CopyServiceActivity).copySelectedText()
            }

            // Kind 2 forwards to the activity's back-press dispatcher; other kinds do nothing.
            2 -> {
                return (target as TranslatetextActivity)
                    .getOnBackPressedDispatcher()
                    .onBackPressed()
            }


        }    }
}
