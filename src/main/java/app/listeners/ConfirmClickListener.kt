package app.listeners

import android.view.View
import android.widget.Toast
import collections.CollectionUtils
import com.telriro.premium.base.PremiumActivity
import com.telriro.premium.delegate.PremiumVMDelegate
import com.telriro.premiumhelper.b_2
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.ui.rate.RateBarDialog
import com.telriro.premiumhelper.ui.settings.secret.PhSecretSettingsActivity
import com.telriro.premiumhelper.ui.settings.secret.dialog.DebugModeDialog
import rate.RateUiState
import textcopy.jdklls.cptxtapp.Activities.CopyServiceActivity
import textcopy.jdklls.cptxtapp.Activities.MainActivity
import textcopy.jdklls.cptxtapp.Service.CopyService

/**
 * The index picks the branch, and target must match that branch's cast.
 */
class ConfirmClickListener(
    val target: Any,
    val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> {
                val activity: CopyServiceActivity = target as CopyServiceActivity
                // Clears the pending flag and restores the overlay before finishing. Leaving
                // without copying then ends in the same state as the copy path in
                // MainClickListener.
                CopyService.copyPending = false
                CopyService.overlayView?.visibility = View.VISIBLE
                activity.finish()
            }

            1 -> {
                val activity: MainActivity = target as MainActivity
                MainActivity.appState.drawerLayout.closeDrawers(false)
                b_2.a_2.a().k(activity)
            }

            2 -> {
                val viewModel = (target as RateBarDialog).b()
                var currentValue: RateUiState
                var newValue: RateUiState
                // Atomically replace the rate dialog state with an updated copy
                do {
                    val instance = viewModel.j
                    currentValue = instance.value as RateUiState
                    newValue = RateUiState.copyOf(currentValue, true, false, false, false, true, false, false)
                } while (!instance.compareAndSet(currentValue, newValue))
            }

            3 -> {
                val helper = b_2.a_2.a()
                // This mirrors MainClickListener branch 4 with a different source. Whichever
                // branch runs last decides the forced source.
                val source = com.telriro.premiumhelper.configuration.b_2.a_2.b
                val configuration: Configuration = helper.i
                configuration.j = source
                configuration.d.m("forcedConfigSource", source.a)
                Toast.makeText(
                    target as PhSecretSettingsActivity,
                    "Forcing Firebase config source as default.",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }

            4 -> {
                val dismissListener = (target as DebugModeDialog).j
                // With no listener set, this click has no effect.
                dismissListener?.onDismiss()
            }

            5 -> {
                (target as com.google.android.material.textfield.i).u()
            }

            else -> {
                val activity: PremiumActivity = target as PremiumActivity
                val viewModel = activity.q()
                val delegate: PremiumVMDelegate = viewModel.d
                // Only the first entry of delegate.o is used. An empty collection gives null, and
                // then the click does nothing.
                val offer = CollectionUtils.firstOrNull(delegate.o) as com.telriro.premiumhelper.billing.c_2?
                if (offer != null) {
                    delegate.e(activity, offer)
                }
            }
        }
    }
}
