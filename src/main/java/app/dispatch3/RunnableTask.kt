/*
 * Runs one deferred call chosen by kind, with up to four arguments kept as untyped fields and cast
 * in run to the types that kind expects.
 */
package app.dispatch3

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.applovin.impl.mediation.h_2
import com.vungle.ads.internal.VungleInitializer
import com.yandex.div.core.images.DivImageDownloadCallback
import io.appmetrica.analytics.impl.L0_2
import io.appmetrica.analytics.plugins.PluginErrorDetails
import kotlin.jvm.internal.Ref
import yads.nh0

class RunnableTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Stores otherText in second and text in third under kind 3; run passes third before second,
     * so L0_2.a gets text then otherText. E.g. text "a", otherText "b" ends as second "b", third
     * "a", and the call receives ("a", "b").
     */
    constructor(
        target: L0_2,
        text: String,
        otherText: String,
        details: PluginErrorDetails
    ) : this(target, otherText, text, details, 3)

    override fun run() {
        when (kind) {
            0 -> nh0.a(
                (first as Ref.ObjectRef<*>), (second as nh0), (third as String), (fourth as DivImageDownloadCallback)
            )

            1 -> h_2.a(
                first as h_2, second as ViewGroup, third as Lifecycle, fourth as Activity
            )

            2 -> VungleInitializer.a(
                first as VungleInitializer, (second as Context), (third as String), fourth as N9.f_2
            )

            3 -> L0_2.a(
                first as L0_2, (third as String), (second as String), fourth as PluginErrorDetails
            )

            else -> {
                // The index is read from first's field a when run executes, not at construction,
                // and then passed to D on second.
                val index = (first as androidx.media3.exoplayer.source.i.a_2).a
                (second as androidx.media3.exoplayer.source.i).D(
                    index,
                    third as androidx.media3.exoplayer.source.h_2.b_2,
                    fourth as l2.l_2
                )
            }
        }
    }
}
