/*
 * When a task fails, casts the target to the translate-text activity and shows a fixed "try again"
 * message, whatever the exception was.
 */
package app.callbacks

import textcopy.jdklls.cptxtapp.Activities.TranslatetextActivity
import com.google.android.gms.tasks.OnFailureListener

class DispatchAdapter(
    val target: Any,
    val mode: Int
) : OnFailureListener {

    override fun onFailure(exception_: Exception) {
        (target as TranslatetextActivity).showResult("Language detection failed, Try again")
    }
}
