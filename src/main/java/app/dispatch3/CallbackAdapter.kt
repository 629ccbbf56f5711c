/*
 * Adapts one object to many callback interfaces, so a single instance can be handed out as a
 * settings click listener, insets listener, revenue listener, consent form listener, task
 * continuation, component factory or tp2, mf1 or nf1 callback. Each callback casts owner and extra
 * to what it needs and forwards them together with its own argument. Only invoke and then look at
 * kind to choose a branch. Because the casts are fixed per callback, an instance suits only the
 * callback whose types match its owner and extra, and a mismatch throws ClassCastException when
 * that callback fires.
 */
package app.dispatch3

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.preference.Preference
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentForm
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.telriro.ads.AdType
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.ui.preferences.common.OpenSettingsPreference
import com.telriro.premiumhelper.ui.settings.PHSettingsActivity
import java.util.Date
import yads.af
import yads.dk0
import yads.dw0
import yads.ig0
import yads.im3
import yads.kb0
import yads.mf1
import yads.nf1
import yads.oe2
import yads.pn0
import yads.tp2
import yads.ye

class CallbackAdapter(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val extra: Any?
) : tp2, mf1, nf1, Preference.OnPreferenceClickListener, OnApplyWindowInsetsListener, MaxAdRevenueListener,
    UserMessagingPlatform.OnConsentFormLoadSuccessListener, Continuation<Any, Any?>, ComponentFactory<Any> {

    /**
     * Takes the same three values in reverse order and passes them to the primary constructor as
     * kind, owner, extra; for example CallbackAdapter("id", x, 9) gives kind 9, owner x and extra
     * "id".
     */
    constructor(extra: String, owner: Any?, kind: Int) : this(kind, owner, extra)

    /**
     * Kinds 1 and 3 both call kb0.a and differ only in whether extra is an ig0 or a List; every
     * other kind, 0 and 2 included, goes to kb0.b with extra cast to pn0.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                kb0.a(
                    (owner as ye), (extra as ig0), (value as af)
                )
            }

            3 -> {
                kb0.a(
                    (owner as ye), (extra as List<*>), (value as af)
                )
            }

            else -> kb0.b(
                owner as ye, extra as pn0, value as af
            )
        }
    }

    /**
     * Ignores kind and forwards extra, the value and the state to owner, which must be a kb0 here.
     */
    override fun a(value: Any?, state: dw0) {
        (owner as kb0).a(
            (extra as oe2), (value as af), state
        )
    }

    /**
     * A fresh request builder gets the preference's O value only when it is non-null, so a null
     * keeps whatever the builder starts with; the built request's bundle then becomes the intent
     * extras.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        val builder = com.telriro.premiumhelper.ui.settings.c_2.a_2()
        val value = (owner as OpenSettingsPreference).O
        if (value != null) {
            builder.a = value
        }
        val settingsRequest = builder.a()
        val context = extra as Context
        val intent = Intent(context, PHSettingsActivity::class.java)
        intent.putExtras(settingsRequest.a())
        context.startActivity(intent)
        // Returning true reports the click as handled to the Preference.
        return true
    }

    /**
     * Resolves a Context from the container, has the extractor in owner derive a version from it,
     * and pairs that version with the string in extra.
     */
    override fun create(container: ComponentContainer): Any {
        val context = (container as A5.z_2).a(Context::class.java)
        val version = (owner as LibraryVersionComponent.VersionExtractor<Context>).extract(context)
        return j6.a_2(extra as String, version)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Pad the top view and the bottom view by the system bar and display cutout insets (mask 135)
        val bars = insets.getInsets(135)
        val topView = owner as View
        // updatePadding changes only the named side, so each view keeps its other three paddings.
        topView.updatePadding(top = bars.top)

        val bottomView = extra as View
        bottomView.updatePadding(bottom = bars.bottom)
        // Returning CONSUMED stops these insets from being dispatched further down to child views,
        // so only these two paddings react to them.
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Reports banner revenue with the currency fixed to USD and ad.revenue passed unconverted,
     * tagged with the string in extra and the network name, then hands the event to owner's c.m.
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        val event = V7.b_2(
            Configuration.AdsProvider.APPLOVIN,
            "USD",
            ad.revenue,
            this.extra as String,
            AdType.BANNER,
            ad.getNetworkName()
        )
        (owner as a8.c_2).c.m(event)
    }

    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        com.applovin.impl.privacy.cmp.a_2.e(
            owner as com.applovin.impl.privacy.cmp.a_2,
            extra as com.applovin.impl.privacy.cmp.a_2.a_3,
            form
        )
    }

    /**
     * Both branches return the incoming task unchanged, so the continuation's result is the
     * original task whatever happened here.
     */
    override fun then(task: Task<Any>): Any? {
        when (kind) {
            9 -> {
                val pair = owner as h6.z_2
                val id = extra as String

                // The removal from pair.b holds the pair's own lock, so it cannot interleave with
                // other code that locks the same object.
                synchronized(pair) {
                    pair.b.remove(id)
                }
            }

            else -> {
                val ok = owner as ConfigFetchHandler
                val time = extra as Date

                // Record the outcome of the fetch in the metadata preferences.
                if (task.isSuccessful) {
                    val metadata = ok.h
                    // Each edit holds metadata.b, so status and time written by different fetch
                    // results do not interleave.
                    synchronized(metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", time.time).apply()
                    }
                } else {
                    val exOk = task.exception
                    // A failed task whose exception is null leaves both stored values untouched.
                    if (exOk != null) {
                        if (exOk is FirebaseRemoteConfigFetchThrottledException) {
                            val metadata = ok.h
                            synchronized(metadata.b) {
                                metadata.a.edit().putInt("last_fetch_status", 2).apply()
                            }
                        } else {
                            val metadata = ok.h
                            synchronized(metadata.b) {
                                metadata.a.edit().putInt("last_fetch_status", 1).apply()
                            }
                        }
                    }
                }
            }
        }
        return task
    }

    /**
     * Forwards the string in extra and the possibly null im3 to dk0.a, with owner as the dk0
     * instance.
     */
    override fun a(im: im3?) {
        dk0.a(
            (owner as dk0),
            (extra as String), im
        )
    }
}
