/*
 * Forwards callbacks to a stored target in the same way, casting target and arguments to the types
 * each callback needs. invoke branches on kind, onSuccess re-checks state under a lock before
 * acting, and then hands back the task produced by the target's call.
 */
package callbacks2

import G5.p_2

import S1.s_2

import V1.i

import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.preference.Preference

import b2.S_2

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

import h6.G_2

import yads.af
import yads.ce2
import yads.kb0
import yads.me2
import yads.mf1
import yads.ta0
import yads.ye
import yads.zn0

class ForwardingListener(val target: Any, val kind: Int) : Continuation<Any?, Any?>, mf1, ta0,
    Preference.OnPreferenceClickListener, i.a_2, e0.i, OnSuccessListener<Any?> {
    override fun onPreferenceClick(it: Preference): Boolean {
        val instance = com.telriro.premiumhelper.b_2.a_2.a()
        val context = (target as com.telriro.premiumhelper.ui.settings.b_2).requireContext()
        instance.J.javaClass
        com.telriro.premiumhelper.b_2.a_2.a().F.K(context)
        // Returning true reports the click as handled, so no further click handling runs for this
        // preference.
        return true
    }


    override fun e(d: Double): Double {
        val lab = target as Rgb

        return lab.n.e(ha.i.U(d, lab.e, lab.f))
    }

    override fun invoke(p1: Any?) {
        // Kinds 1 and 3 forward p1 to two helpers; any other kind reports the target's stored
        // error, state.f, to the listener.
        if (kind == 1) {
            kb0.d((target as ye), p1 as af)
        } else if (kind == 3) {
            zn0.e(target as ce2, p1 as me2)
        } else {
            val listener = p1 as s_2
            val state = target as S_2
            listener.onPlayerError(state.f)
        }
    }

    // com.google.android.gms.tasks.OnSuccessListener
    override fun onSuccess(p0: Any?) {
        val messaging = target as FirebaseMessaging
        val subscriber = p0 as G_2
        // f(0L) runs only when messaging.f.a() is true, subscriber.h.a() is non-null and the flag
        // g, read under the subscriber's lock, is false; in every other case nothing happens.
        if (messaging.f.a() && subscriber.h.a() != null) {
            var shouldDeleteToken: Boolean
            synchronized(subscriber) { shouldDeleteToken = subscriber.g }
            if (!shouldDeleteToken) {
                subscriber.f(0L)
                return
            }
        }

    }

    override fun then(task: Task<Any?>): Any? {
        // The incoming task is ignored, and the cast throws if call returns something that is not
        // a Task.
        return (target as p_2).call() as Task<*>
    }
}
