/*
 * Failure path of the consent info update: casts the argument to FormError, logs its message and
 * resumes the continuation with the error as a success value. The waiting caller decides what to
 * do instead of catching an exception.
 */
package app.consent

import app.callbacks.GenericHandler
import functions.UnaryFunction
import logging.AppLogger
import results.Done
import com.google.android.ump.FormError

class ConsentInfoFailureHandler(val continuation: kotlinx.coroutines.c_2) : UnaryFunction {
    override fun invoke(formError_: Any?): Any {
        val formError = formError_ as FormError
        AppLogger.root.logMessage(
            GenericHandler.concat("ConsentManager: requestConsentInfoUpdate FAILED. Error - ", formError.message)
        )
        this.continuation.resumeWith(Result.success(formError))
        return Done.INSTANCE
    }
}
