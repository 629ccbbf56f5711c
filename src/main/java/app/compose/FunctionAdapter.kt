/*
 * Serves as a one-argument function whose branch depends on kind. Kind 0 places results from
 * InlineContentLayout.measurePlaceholders in a placement scope. Any other kind treats the argument
 * as an activity and reads a rating UI value. Depending on that value, it either hands over to the
 * helper's t.g or calls g on second. Both branches return Unit.
 */
package app.compose

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.telriro.premiumhelper.ui.rate.RateHelper
import kotlin.NoWhenBranchMatchedException

/**
 * The constructor does not check that first and second match kind, so a mismatch fails with a
 * ClassCastException when the function is invoked.
 */
class FunctionAdapter(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val placementScope = p1 as androidx.compose.ui.layout.o_2.a_2
            val firstList = first as List<Any?>
            val list = second as ConditionalMeasurePolicy
            // A null result places nothing, and a pair with no provider is placed with 0L in place
            // of the provider's a value.
            InlineContentLayout.measurePlaceholders(firstList, list.isEnabled)?.forEach { (placeable, provider) ->
                androidx.compose.ui.layout.o_2.a_2.w(
                    placementScope, placeable, if (provider != null) (provider.invoke() as O0.i).a else 0L
                )
            }
            Unit
        }
        else -> {
            val appCompatActivity = p1 as AppCompatActivity
            val rateUi: RateHelper.RateUi = com.telriro.premiumhelper.b_2.a_2.a().t.c()
            // Ordinal 1 passes the activity to t.g along with a callback built from second and
            // first. Ordinals 0 and 2 go directly to second's g. Any other ordinal throws.
            when (rateUi.ordinal) {
                1 -> {
                    com.telriro.premiumhelper.b_2.a_2.a().t.g(
                        appCompatActivity,
                        Fb.j_2.D(first as Activity),
                        N8.h_2(0, second as com.telriro.premiumhelper.ui.relaunch.b_2, first)
                    )
                }
                2, 0 -> {
                    (second as com.telriro.premiumhelper.ui.relaunch.b_2).g(
                        first as Activity,
                        F.d_2(2, second, appCompatActivity)
                    )
                }
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }
    }
}
