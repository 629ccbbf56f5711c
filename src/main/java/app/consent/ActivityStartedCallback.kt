/*
 * Waits for the next activity start. While the continuation is active, the first start unregisters
 * this callback and resumes the continuation with that activity, and the active check blocks any
 * second resume.
 */
package app.consent

import lifecycle.ActivityCallbacksAdapter
import android.app.Activity

class ActivityStartedCallback(
    val consentManager: com.telriro.premiumhelper.consent.a_2,
    val continuation: kotlinx.coroutines.c_2
) : ActivityCallbacksAdapter() {
    override fun onActivityStarted(activity_: Activity) {
        val continuation = this.continuation
        if (continuation.isActive) {
            consentManager.a.unregisterActivityLifecycleCallbacks(this)
            continuation.resumeWith(Result.success(activity_))
        }
    }
}
