package app.listeners

import android.os.Handler
import android.view.View
import android.widget.Toast
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.ui.rate.RateBarDialog
import com.telriro.premiumhelper.ui.settings.secret.PhSecretSettingsActivity
import textcopy.jdklls.cptxtapp.Activities.ChooseLanguageActivity
import textcopy.jdklls.cptxtapp.Activities.CopyServiceActivity
import textcopy.jdklls.cptxtapp.Activities.TranslatetextActivity

/**
 * `kind` selects the action. Any value not matched below falls to the else branch.
 */
class ActivityClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as ChooseLanguageActivity
                // This toggles the search field. When it is at 8 it is shown and focused;
                // otherwise it is set back to 8.
                if (activity.binding.searchField.visibility == 8) {
                    activity.binding.searchField.visibility = 0
                    activity.binding.searchField.requestFocus()
                    // The follow-up runs 200 ms later, after the field has been made visible and
                    // asked for focus.
                    Handler().postDelayed(DelayedAction(activity, 0), 200L)
                } else {
                    activity.binding.searchField.visibility = 8
                }
            }


            1 -> {
                return (target as CopyServiceActivity).handleClick()
            }

            2 -> {
                return (target as TranslatetextActivity)
                    .getOnBackPressedDispatcher()
                    .d()
            }


            3 -> {
                return (target as RateBarDialog).dismissAllowingStateLoss()
            }

            else -> {
                val premiumHelper = com.telriro.premiumhelper.b_2.a_2.a()
                val source = com.telriro.premiumhelper.configuration.b_2.b_3.b
                val configuration: Configuration = premiumHelper.i
                // The in-memory source and the stored "forcedConfigSource" value are changed
                // together, so the two stay in step.
                configuration.j = source
                configuration.d.m("forcedConfigSource", source.a)
                Toast.makeText(target as PhSecretSettingsActivity, "Disabled forcing config source.", 0).show()
            }


        }    }
}
