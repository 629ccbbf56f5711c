/*
 * Provides two unrelated functions chosen by kind. Kind 0 maps style ranges one at a time through
 * a shared BooleanRef, which each call updates for the next. Any other kind stores an entry under
 * a key in registry. Before storing, it rejects a key that registry.c.a already reports.
 */
package app.compose

import kotlin.jvm.internal.Ref

class MixedFunction1(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val range1 = p1 as androidx.compose.ui.text.b_2.c_2<*>
            val isEnabledRef = first as Ref.BooleanRef
            val range2 = second as androidx.compose.ui.text.b_2.c_2<*>
            // A matching style range is replaced by the given style, or a default one.
            val contextualRange = if (isEnabledRef.element && range1.a is androidx.compose.ui.text.m_2) {
                // Only a range1 with the same b and c as range2 is restyled. For example, both
                // having b 3 and c 7 qualifies, while b 3 and c 8 keeps range1 unchanged.
                if (range2.b == range1.b && range2.c == range1.c) {
                    androidx.compose.ui.text.b_2.c_2(
                        range1.b,
                        range1.c,
                        (third as androidx.compose.ui.text.m_2?) ?: androidx.compose.ui.text.m_2()
                    )
                } else range1
            } else range1
            // The flag is set only after the result is built, so it affects the next call and not
            // this one.
            isEnabledRef.element = range2 == range1
            contextualRange
        }
        else -> {
            val registry = first as T.f_2
            val key = second
            // A repeated key throws before any state changes.
            if (registry.c.a(key)) {
                throw IllegalArgumentException("Key $key was used multiple times ")
            }
            // The key is taken out of b before it is put into c with the entry.
            registry.b.remove(key)
            val entry = third as T.j_2
            registry.c.m(key, entry)
            T.e_2(registry, key, entry)
        }
    }
}
