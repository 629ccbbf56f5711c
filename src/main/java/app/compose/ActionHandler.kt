/*
 * Combines four unrelated one-argument callbacks into one function object. The kind value picks
 * the behaviour, and owner, arg and the call argument are cast to the types that branch expects,
 * so a mismatched pairing fails with ClassCastException. Kind 0 builds a translated outline path
 * for a text link range and passes it to the layout result. Kind 1 stores the current time and
 * then runs a relaunch step, and kind 2 resumes an update flow. Any other kind returns a new K_2
 * built from the inputs, and it is the only branch that returns something other than Unit.
 */
package app.compose

import C0.S_2

import android.graphics.Matrix

import androidx.compose.foundation.lazy.layout.K_2
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.runtime.Y0_2

import com.telriro.premiumhelper.ui.rate.RateHelper
import com.telriro.premiumhelper.ui.splash.PHSplashActivity

class ActionHandler(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val arg: Any?,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?): Any? = when (kind) {
        0 -> {
            val layoutResult = o1 as d0.w_2
            val scope = owner as TextLinkScope
            val fixedRange = scope.b
            val layoutState = scope.a
            val state = (layoutState as Y0_2<*>).value as S_2?
            val baseStyle = state?.a?.a

            var path: androidx.compose.ui.graphics.a_2? = null
            // The outline is built only when the scope's fixed range equals the current state's
            // a.a; ResourceLoader kind 0 makes the same comparison and returns it as a Boolean.
            if (fixedRange == baseStyle) {
                val hitRects = (layoutState as Y0_2<*>).value as S_2?
                if (hitRects != null) {
                    val range = TextLinkScope.c(arg as androidx.compose.ui.text.b_2.c_2<*>, hitRects)
                    if (range != null) {
                        val start = range.b
                        val end = range.c
                        val outlinePath = hitRects.g(start, end)
                        val firstBBox = hitRects.a(start)
                        val lastBBox = hitRects.a(end - 1)
                        val x = if (hitRects.b(start) == hitRects.b(end - 1)) Math.min(lastBBox.a, firstBBox.a) else 0.0f

                        // Packs (x, top) into one long and flips both sign bits, giving the negated offset.
                        val off = ((x.toRawBits().toLong() shl 32) or
                            (firstBBox.b.toRawBits().toLong() and 0xffffffffL)) xor -0x7fffffff80000000L

                        // The matrix is created on first use and reset on later calls, so an
                        // earlier translation does not add to this one; for x = 12 and top = 30
                        // the path ends up translated by (-12, -30).
                        val matrix = outlinePath.d
                        if (matrix == null) {
                            outlinePath.d = Matrix()
                        } else {
                            matrix.reset()
                        }
                        outlinePath.d!!.setTranslate(
                            Float.fromBits((off shr 32).toInt()),
                            Float.fromBits((off and 0xffffffffL).toInt()),
                        )
                        outlinePath.a.transform(outlinePath.d!!)
                        path = outlinePath
                    }
                }
            }

            // When no range or state was found, nothing is applied to the layout result.
            val mod = if (path != null) PathOutlineProvider(path) else null
            if (mod != null) {
                layoutResult.J(mod)
                layoutResult.i(true)
            }
            Unit
        }

        1 -> {
            val rateUi = o1 as RateHelper.RateUi
            val pref = com.telriro.premiumhelper.b_2.a_2.a().u.d
            pref.b = System.currentTimeMillis()

            // Every RateUi value except NONE sets the flag, and then the relaunch step runs with
            // the fragment argument and 2.
            val showClose = rateUi != RateHelper.RateUi.NONE
            val relaunch = owner as com.telriro.premiumhelper.ui.relaunch.b_2
            relaunch.i = showClose
            com.telriro.premiumhelper.ui.relaunch.b_2.f(relaunch, arg as androidx.fragment.app.q_2, 2)
            Unit
        }

        2 -> {
            val appUpdate = o1 as com.google.android.play.core.appupdate.a_2
            // The flow is resumed only when appUpdate.b is 3; any other value returns Unit with no
            // other effect.
            if (appUpdate.b == 3) {
                val logger = Gc.a_2.a
                logger.p("PremiumHelper")
                logger.a("UpdateManager: resuming update flow $appUpdate")
                val updateOptions = com.google.android.play.core.appupdate.c_2.c()
                (owner as com.google.android.play.core.appupdate.b_2).b(appUpdate, arg as PHSplashActivity, updateOptions)
                com.telriro.premiumhelper.b_2.a_2.a().g()
            }
            Unit
        }

        else -> {
            val map = o1 as Map<*, *>
            val itemProvider = arg as T.f_2
            val state = owner as T.g_2

            K_2(state, map, itemProvider)
        }
    }
}
