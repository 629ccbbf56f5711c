/*
 * Adapts an owner and target pair to several callbacks, casting each to the type an interface
 * needs and forwarding the call; receive relays every packet to owner first and then to target.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.preference.Preference
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.telriro.premiumhelper.b_2
import com.telriro.premiumhelper.ui.preferences.common.PremiumSupportPreference
import messaging.IntentHandler
import relay.Packet
import relay.Relay
import yads.af
import yads.cw1
import yads.kb0
import yads.mf1
import yads.pn0
import yads.wv1
import yads.ye

class SupportEmailListener(
    val owner: Any?,
    val target: Any?
) : Relay.Receiver, mf1, cw1, Preference.OnPreferenceClickListener, OnCompleteListener<Any?> {

    override fun receive(packet: Packet) {
        (owner as Relay.Receiver).receive(packet)
        (target as Relay.Receiver).receive(packet)
    }

    override fun a(text: String) {
        wv1.a(owner as wv1, target as String, text)
    }

    override fun invoke(value: Any?) {
        kb0.a(owner as ye, target as pn0, value as af)
    }

    override fun onComplete(task: Task<Any?>) {
        (owner as IntentHandler).handle(target as Intent)
    }

    override fun onPreferenceClick(it: Preference): Boolean {
        // Takes the R and S values from the target preference and passes them to E.e only when
        // owner is an Activity; the click counts as handled either way.
        val helper = b_2.a_2.a()
        val preference = target as PremiumSupportPreference
        val email = preference.R
        val extraEmail = preference.S
        helper.J
        val context = owner as Context
        if (context is Activity) {
            b_2.a_2.a().E.e(context, email, extraEmail)
        }
        return true
    }
}
