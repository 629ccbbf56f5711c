/*
 * Cleanup function that ignores the throwable it receives, unregisters the activity-started
 * callback through the consent manager, and returns Done.
 */
package app.consent

import functions.UnaryFunction
import results.Done

class ActivityCallbackUnregister(
    val consentManager: com.telriro.premiumhelper.consent.a_2,
    val callback: ActivityStartedCallback
) : UnaryFunction {
    override fun invoke(e_: Any?): Any {
        val error = e_ as Throwable?
        val consentManager = consentManager.a
        consentManager.unregisterActivityLifecycleCallbacks(callback)
        return Done.INSTANCE
    }
}
