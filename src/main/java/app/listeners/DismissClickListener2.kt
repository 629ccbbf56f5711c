package app.listeners

import android.app.Dialog
import android.view.View
import callbacks.IndexedCallback
import com.applovin.impl.o1_2
import com.yandex.div.internal.widget.SwitchView
import com.telriro.premium.base.PremiumActivity
import com.telriro.premiumhelper.Analytics
import com.telriro.premiumhelper.ui.rate.RateBarDialog
import com.telriro.premiumhelper.ui.settings.secret.dialog.DebugModeDialog
import com.telriro.premiumhelper.ui.settings.secret.dialog.DebugSection
import textcopy.jdklls.cptxtapp.Activities.CopyServiceActivity

class DismissClickListener2(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as CopyServiceActivity
                // The shared dialog is dismissed before the activity finishes, so it is not left
                // open after the activity has gone.
                CopyServiceActivity.dialog.dismiss()
                activity.finish()
            }

            1 -> {
                return (target as Dialog).dismiss()
            }

            2 -> {
                return SwitchView.a(target as SwitchView, view)
            }

            3 -> {
                val dialog = target as RateBarDialog
                val viewModel = dialog.b()
                // Rating is recorded only while viewModel.i is false. The dialog is dismissed in
                // both cases.
                if (!viewModel.i) {
                    viewModel.b.i(com.telriro.premiumhelper.ui.rate.a_2.c_2(viewModel.g, viewModel.h))
                    val rating = viewModel.g()
                    viewModel.h(rating, "rate")
                    // Only ratings above 4 count as positive. A 5 logs "positive" and
                    // "Rate_us_positive"; a 4 logs "negative".
                    if (rating > 4) {
                        com.telriro.premiumhelper.b_2.a_2.a().d.l("positive")
                        val premiumHelper = com.telriro.premiumhelper.b_2.a_2.a()
                        premiumHelper.m.s("Rate_us_positive")
                    } else {
                        com.telriro.premiumhelper.b_2.a_2.a().d.l("negative")
                    }
                    val analytics: Analytics = com.telriro.premiumhelper.b_2.a_2.a().m
                    // This event is logged for both positive and negative ratings.
                    analytics.v("First_rate_review_done")
                }
                dialog.dismissAllowingStateLoss()
            }

            4 -> {
                val dialog = target as DebugModeDialog
                val current = dialog.k
                val section = DebugSection.ADS
                // Tapping the section already shown does nothing, so c() runs only on a real
                // switch.
                if (current != section) {
                    dialog.k = section
                    dialog.c()
                }
            }

            5 -> {
                return o1_2.a(target as o1_2, view)
            }

            else -> {
                val viewModel = (target as PremiumActivity).q()
                val callback = IndexedCallback(5)
                viewModel.d.c(callback)
            }
        }
    }
}
