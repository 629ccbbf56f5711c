/*
 * When the consent form is dismissed, logs the error message ("null" if there is none) and resumes
 * the continuation with the nullable error as a success value. The waiting caller therefore
 * inspects the result instead of catching an exception.
 */
package app.consent

import app.callbacks.GenericHandler
import logging.AppLogger
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class ConsentFormDismissListener(val continuation: kotlinx.coroutines.c_2) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError_: FormError?) {
        AppLogger.root.logMessage(
            GenericHandler.concat(
                "ConsentManager: loadAndShowConsentFormIfRequired completed. Error - ",
                formError_?.message
            )
        )
        continuation.resumeWith(Result.success(formError_))
    }
}
