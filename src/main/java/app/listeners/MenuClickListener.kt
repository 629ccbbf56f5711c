package app.listeners

import android.view.View
import androidx.fragment.app.FragmentManager
import com.vungle.ads.NativeAd
import com.telriro.premiumhelper.ui.rate.RateBarDialog
import com.telriro.premiumhelper.ui.settings.secret.dialog.DebugModeDialog
import com.telriro.premiumhelper.ui.settings.secret.dialog.DebugSection
import kotlinx.coroutines.flow.update
import rating.RateBarState
import textcopy.jdklls.cptxtapp.Activities.CopyServiceActivity
import textcopy.jdklls.cptxtapp.Activities.MainActivity
import yads.t1_2

class MenuClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as CopyServiceActivity).applyMode(false)
            1 -> {
                val activity = target as MainActivity
                // The store is disabled before the premium screen is requested.
                MainActivity.appState.store.setEnabled(false)
                val supportFragmentManager: FragmentManager = activity.supportFragmentManager
                val premiumHelper = com.telriro.premiumhelper.b_2.a_2.a()
                com.telriro.premiumhelper.b_2.l(premiumHelper, supportFragmentManager, 14)
            }
            2 -> t1_2.b(target as t1_2, view)
            3 -> {
                val viewModel = (target as RateBarDialog).b()
                // update applies the lambda atomically and retries if the state changed in
                // between, so concurrent changes are not lost.
                viewModel.j.update {
                    RateBarState.withFlags(it, true, true, true, true, false, true, true)
                }
            }
            4 -> {
                val dialog = target as DebugModeDialog
                val current = dialog.k
                val section = DebugSection.NETWORK
                // Tapping the section already shown does nothing, so c() runs only on a real
                // switch.
                if (current != section) {
                    dialog.k = section
                    dialog.c()
                }
            }
            5 -> {
                val delegate = target as com.google.android.material.textfield.c_2
                val editText = delegate.i
                // With no edit text there is nothing to clear, and q() is skipped as well.
                if (editText != null) {
                    editText.text?.clear()
                    delegate.q()
                }
            }
            else -> NativeAd.a(target as NativeAd, view)
        }
    }
}
