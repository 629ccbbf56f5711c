package app.listeners

import com.google.android.gms.tasks.OnFailureListener
import textcopy.jdklls.cptxtapp.Activities.TranslatetextActivity

/**
 * One class backs several callback interfaces. Each method casts `target` to the type it needs, so
 * a target of another type throws ClassCastException.
 */
class DelegatingCallback(@JvmField val target: Any, @JvmField val kind: Int) : OnFailureListener {

    override fun onFailure(e: Exception) {
        (target as TranslatetextActivity).showResult("Translation failed, Try again")
    }
}
