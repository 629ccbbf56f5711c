package app.callbacks

import com.google.android.gms.tasks.OnSuccessListener
import textcopy.jdklls.cptxtapp.Activities.TranslatetextActivity

/** Shared callback whose behaviour is chosen by [kind]. */
class MixedCallback(
    val target: Any?,
    val kind: Int
) : OnSuccessListener<Any?> {

    override fun onSuccess(result: Any?) {
        (target as TranslatetextActivity).showResult(result as String)
    }
}
