/*
 * Success path of the consent info update: logs success, sets the manager's e from the static e(f)
 * call only when e is still null, and then resumes the continuation with null.
 */
package app.consent

import functions.NullaryFunction
import logging.AppLogger
import results.Done

class ConsentInfoSuccessHandler(
    val consentManager: com.telriro.premiumhelper.consent.a_2,
    val continuation: kotlinx.coroutines.c_2
) : NullaryFunction {
    override fun invoke(): Any {
        AppLogger.root.logMessage("ConsentManager: requestConsentInfoUpdate SUCCESS")
        val aVar = this.consentManager
        if (aVar.e == null) {
            aVar.e = com.telriro.premiumhelper.consent.a_2.e(aVar.f)
        }
        this.continuation.resumeWith(Result.success(null))
        return Done.INSTANCE
    }
}
