/*
 * Runs one of three actions when invoked with two arguments, chosen by kind. Kinds 0 and 1 take a
 * Composer and an Int and re-run composable content: kind 0 goes through
 * ModifierPolicies.emitModifierNode and kind 1 through a TextLinkScope. Any other kind takes an
 * Activity and lifecycle callbacks. It starts the relaunch flow of a b_2 for activities that
 * ActivityChecks accepts, then unregisters the callbacks.
 */
package app.dispatch2

import activitychecks.ActivityChecks
import android.app.Activity
import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w_2
import androidx.compose.ui.Modifier
import com.android.billingclient.api.ProxyBillingActivity
import com.telriro.premiumhelper.ui.relaunch.b_2
import relaunchflow.RelaunchAction

class DispatchedLambda : (Any?, Any?) -> Any? {

    @JvmField
    val kind: Int

    /**
     * The type depends on kind: a Modifier for 0, a TextLinkScope for 1 and a b_2 otherwise; a
     * mismatch throws ClassCastException in invoke.
     */
    @JvmField
    val target: Any?

    constructor(changed: Int, kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Uses kind 2, so invoke takes the activity branch.
     */
    constructor(relaunch: b_2) : this(0, 2, relaunch)

    override fun invoke(o: Any?, o2: Any?): Any {
        when (kind) {
            0 -> {
                val composer = o as Composer
                o2 as Int
                val changedFlags = w_2.a(1)
                // Re-entering emitModifierNode stores a fresh kind 0 lambda for the next restart.
                ModifierPolicies.emitModifierNode(target as Modifier, composer, changedFlags)
                return Unit
            }

            1 -> {
                val composer = o as Composer
                o2 as Int
                val changedFlags = w_2.a(1)
                (target as TextLinkScope).a(composer, changedFlags)
                return Unit
            }
            else -> {
                val activity = o as Activity
                val Callbacks = o2 as Application.ActivityLifecycleCallbacks
                val isTarget = ActivityChecks.matches(activity)
                val relaunch = target as b_2
                if (isTarget) {
                    // Activities that are not AppCompatActivity go through relaunch.e and a log
                    // line; AppCompatActivity instances get a RelaunchAction passed to g.
                    if (activity !is AppCompatActivity) {
                        relaunch.e(true, activity)
                        com.telriro.premiumhelper.util.b_2.a("Please use AppCompatActivity for " + activity.javaClass.name)
                    } else {
                        val callback = RelaunchAction(relaunch, activity, true)
                        relaunch.g(activity, callback)
                    }
                }
                // When the activity is a ProxyBillingActivity, the callbacks stay registered on
                // relaunch.a.
                if (activity !is ProxyBillingActivity) {
                    relaunch.a.unregisterActivityLifecycleCallbacks(Callbacks)
                }
                return Unit
            }
        }
    }
}
