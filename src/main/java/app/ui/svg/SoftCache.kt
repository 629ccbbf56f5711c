/*
 * Caches one Serializer per type key behind soft references, so values can be reclaimed under
 * memory pressure and rebuilt on demand. get finds the key's slot in a class-value map and returns
 * the live value if its reference survives; otherwise it recomputes the value with the Mapper
 * source. get works only when cache holds a ClassValueMap and source is a Mapper, which only the
 * Mapper constructor provides.
 */
package app.ui.svg

import android.widget.FrameLayout
import android.widget.TextView
import caching.CacheLookup
import caching.CachedValue
import caching.ClassValueMap
import caching.ClassValues
import caching.SoftSlot
import com.caverock.androidsvg.SVG
import functions.Mapper
import reflect.TypeKey
import serializers.Serializer
import java.lang.ref.SoftReference

internal class SoftCache private constructor(val source: Any) : CacheLookup {

    private var cache: Any? = null

    override fun get(key: TypeKey): Serializer {

        val oldCache = cache as ClassValueMap<*>

        val entry = ClassValues.lookup(
            oldCache,
            com.google.android.play.core.appupdate.d_2.t(key)
        )

        val softValue = entry as SoftSlot

        var dataNullable = softValue.reference.get()

        // Recompute under the slot's lock when the soft reference has been cleared.
        if (dataNullable == null) {
            // Checking again under the slot lock means the value is recomputed once, even when
            // several threads found the reference cleared.
            synchronized(softValue) {

                dataNullable = softValue.reference.get()

                if (dataNullable == null) {

                    val invokeResult =
                        (source as Mapper).invoke(key) as Serializer

                    val newValue = CachedValue(invokeResult)

                    softValue.reference = SoftReference(newValue)

                    dataNullable = newValue
                }
            }
        }

        return (dataNullable as CachedValue<*>).value as Serializer
    }

    constructor(input: SVG) : this(
        source = input as Any
    )

    constructor(textView: FrameLayout, source: TextView) : this(
        source = textView as Any,
    ) {
        cache = source
    }

    constructor(x: Mapper) : this(
        source = x as Any,
    ) {
        cache = ClassValueMap<Any>()
    }
}
