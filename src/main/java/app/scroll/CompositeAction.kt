/*
 * Acts as one function object whose behaviour is chosen by kind, with first and second holding
 * that kind's captured values. Kind 0 counts a shared FloatRef down and reports the new value.
 * Kind 1 adds two element descriptors to a DescriptorBuilder. Kind 2 runs two functions on the
 * same argument. Any other kind stores a string preference and then notifies the store.
 */
package app.scroll

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.jvm.internal.Ref
import serial.DescriptorBuilder
import serializers.ValueSerializer
import settings.PreferenceStore

class CompositeAction(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {

    /**
     * Parameter order is reversed against the primary constructor, so the function passed first is
     * stored as second and runs first in kind 2.
     */
    constructor(second: (Any?) -> Any?, first: (Any?) -> Any?) : this(2, first, second)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val ref = first as Ref.FloatRef
                // With the ref at 100f and p1 at 30f, the ref becomes 70f and second receives 70f.
                // Because the ref is shared, repeated calls keep counting down.
                ref.element -= p1 as Float
                (second as (Any?) -> Any?).invoke(ref.element)
                Unit
            }
            1 -> {
                val builder = p1 as DescriptorBuilder
                DescriptorBuilder.addElement(builder, "first", (first as ValueSerializer).descriptor)
                DescriptorBuilder.addElement(builder, "second", (second as ValueSerializer).descriptor)
                Unit
            }
            2 -> {
                (second as (Any?) -> Any?).invoke(p1)
                (first as (Any?) -> Any?).invoke(p1)
                Unit
            }
            else -> {
                val preferences = p1 as MutablePreferences
                val store = first as PreferenceStore
                val key = PreferenceStore.KEY
                val value = second as String
                // The preference is written before onValueSaved is called, so the store sees
                // preferences that already hold the value.
                preferences.e(key, value)
                store.onValueSaved(preferences, value)
                null
            }
        }
    }

}
