package app.listeners

import com.google.android.gms.tasks.OnFailureListener
import textcopy.jdklls.cptxtapp.Activities.TranslatetextActivity

/**
 * Each method casts `target` to its own type.
 */
class TranslationFailureListener(@JvmField val target: Any, @JvmField val kind: Int) : OnFailureListener {

    override fun onFailure(e: Exception) {
        (target as TranslatetextActivity).showResult("Translation failed, Try again")
    }
}
