/*
 * Combines a component factory, whose kind picks what create builds, with static helpers used
 * across the program. The helpers size worker pools, copy arrays while adding or removing slots,
 * encode long values into a byte buffer through a lookup table, compute JVM erasure for reflected
 * types, and pack float pairs into longs. jvmErasure and jvmErasureOf call each other to reduce
 * type parameters to a class, while overridesSpecialName recurses up the overridden descriptors.
 * The array helpers return new arrays and never change their input.
 */
package utils

import A5.c_2
import A5.f_2
import A5.z_2

import I6.h_2

import C6.a_2
import C6.m_2
import C6.n_2
import C6.o_2

import android.content.Context
import android.view.View
import android.view.ViewParent

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

import v0.j0_2

class Helpers(val kind: Int) :
    f_2, j0_2 {

    /**
     * Kind 0 looks up an h_2 through the container passed in and pairs it with RegisteredOptions;
     * any other kind builds a cleaner and starts its background thread.
     */
    override fun create(p1: c_2): Any {
        return when (kind) {
            0 -> {
                val d: Class<RegisteredOptions> =
                    RegisteredOptions::class.java
                val factory = (p1 as z_2).e(h_2::class.java)
                return B6.d_2.a_2(d, factory)
            }

            else -> {
                val cleaner = a_2()
                val action = m_2()

                val queue = cleaner.a
                val set = cleaner.b

                // The o_2 entry shares the cleaner's queue and set, and it is added before the
                // thread starts.
                set.add(
                    o_2(
                        cleaner, queue,
                        set,
                        action
                    )
                )

                val runnable = n_2(queue, set)
                val thread = Thread(runnable, "MlKitCleaner")
                // As a daemon, the cleaner thread cannot keep the process alive on its own.
                thread.setDaemon(true)
                thread.start()

                return cleaner
            }
        }
    }

    companion object {
        @JvmStatic
        fun newWorkExecutor(suffix: Boolean): ExecutorService {
            val groupThreadFactory: ThreadFactory = androidx.work.b_2(suffix)
            val availableProcessors = Runtime.getRuntime().availableProcessors()
            // Clamps processors minus one into 2..4: one core gives 2, four cores give 3 and eight
            // cores give 4.
            val maxPoolSize = max(2, min(availableProcessors - 1, 4))
            return Executors.newFixedThreadPool(maxPoolSize, groupThreadFactory)
        }

        @JvmStatic
        fun insertPair(
            first: Any?,
            second: Any?,
            array: Array<Any?>,
            index: Int
        ): Array<Any?> {
            // The prefix before index is kept in place, the tail shifts right by two and the pair
            // fills the gap: [a,b,c] at index 1 becomes [a,x,y,b,c]. index must lie in 0..size, or
            // copyInto throws.
            val newSize = array.size + 2
            val result = arrayOfNulls<Any?>(newSize)
            array.copyInto(result, endIndex = index)
            array.copyInto(result, index + 2, index, array.size)
            result[index] = first
            result[index + 1] = second
            return result
        }

        @JvmStatic
        fun removeTwoAt(index: Int, array: Array<Any?>): Array<Any?> {
            // Drops slots index and index+1: [a,b,c,d] at index 1 becomes [a,d]. index+2 must not
            // exceed the size.
            val newSize = array.size - 2
            val result = arrayOfNulls<Any?>(newSize)
            array.copyInto(result, endIndex = index)
            array.copyInto(result, index, index + 2, array.size)
            return result
        }

        @JvmStatic
        fun removeAt(index: Int, array: Array<Any?>): Array<Any?> {
            // Drops the single slot at index: [a,b,c] at index 1 becomes [a,c].
            val newSize = array.size - 1
            val result = arrayOfNulls<Any?>(newSize)
            array.copyInto(result, endIndex = index)
            array.copyInto(result, index, index + 1, array.size)
            return result
        }

        @JvmStatic
        fun requireHyphenAt(pos: Int, text: String) {
            // A pos outside the string throws an index exception here, before the hyphen check
            // runs.
            val actualChar = text[pos]
            if (actualChar != '-') {
                val message = buildString {
                    append("Expected '-' (hyphen) at index ")
                    append(pos)
                    append(", but was '")
                    append(actualChar)
                    append('\'')
                }
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun getDataStoreFile(context: Context, name: String): File {

            // The application context is used, so the file lands in the same app-wide files
            // directory whatever context is passed in.
            return File(context.applicationContext.filesDir, "datastore/" + name)
        }

        // Writes the selected bytes of value, high byte first, as two table-encoded bytes each.
        @JvmStatic
        fun writeLongBytes(
            value: Long,
            buffer: ByteArray,
            startIndex: Int,
            from: Int,
            to: Int
        ) {
            // i counts byte positions downward from 7-from to 8-to, and byte i is read by shifting
            // value right by i*8 bits. With from 0 and to 8, all eight bytes are written, filling
            // 16 buffer slots; when 8-to exceeds 7-from, nothing is written.
            var i = 7 - from
            val limit = 8 - to
            var pos = startIndex
            if (limit <= i) {
                while (true) {
                    val index = (value shr (i shl 3) and 255L).toInt()
                    val packed = pb.c_2.a[index]
                    val next = pos + 1
                    // Each table entry is split with its high byte first, then its low byte.
                    buffer[pos] = (packed shr 8).toByte()
                    pos = next + 1
                    buffer[next] = packed.toByte()
                    if (i == limit) {
                        return
                    }
                    i--
                }
            }
        }

        @JvmStatic
        fun jvmErasure(kType: KClassifier): KClass<*> {
            // A class is returned as it is, a type parameter is reduced through its upper bounds
            // and any other classifier throws.
            if (kType is KClass<*>) {
                return kType
            }
            if (kType !is KTypeParameter) {
                throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $kType")
            }
            val upperBounds = kType.upperBounds
            // Prefers the first bound that is a class, not an interface or annotation.
            val bound = upperBounds.firstOrNull { element ->
                val obj = (element as KTypeImpl).b.L0().n()
                obj is qa.b_2 && obj.f() != ClassKind.INTERFACE && obj.f() != ClassKind.ANNOTATION_CLASS
            } ?: upperBounds.firstOrNull()
            if (bound != null) {
                return jvmErasureOf(bound)
            }
            // Reached only when the parameter has no upper bounds at all.
            return Any::class
        }

        @JvmStatic
        fun jvmErasureOf(kType: KType): KClass<*> {
            // A type with no classifier cannot be erased, so it throws instead of returning a
            // guess.
            val obj = kType.classifier
            if (obj != null) {
                return jvmErasure(obj)
            }
            throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $kType")
        }

        @JvmStatic
        fun findViewParent(view: View): ViewParent? {
            // When the view has no parent, a ViewParent stored under that tag is used instead; a
            // tag of any other type gives null.
            return view.getParent() ?: (view.getTag(2131362728) as? ViewParent)
        }

        @JvmStatic
        fun cb.e_2.invokeWithParam(p1: KProperty<*>): Any? {
            // The property argument is ignored, so this just returns the receiver's own result.
            return this.invoke()
        }

        @JvmStatic
        fun overridesSpecialName(callableMemberDescriptor: CallableMemberDescriptor): Boolean {
            // A name outside za.d_2.d rules out a match at once. A member whose
            // DescriptorUtilsKt.c result is in za.d_2.c and whose i() list is empty matches
            // directly. Otherwise, a member that passes oa.j_2.z matches if any descriptor it
            // overrides matches by the same rules.
            if (!za.d_2.d.contains(callableMemberDescriptor.name)) {
                return false
            }
            if (za.d_2.c.contains(DescriptorUtilsKt.c(callableMemberDescriptor)) &&
                callableMemberDescriptor.i().isEmpty()
            ) {
                return true
            }
            if (!oa.j_2.z(callableMemberDescriptor)) {
                return false
            }
            return callableMemberDescriptor.overriddenDescriptors.any { overridesSpecialName(it) }
        }

        @JvmStatic
        fun extractBits(value: Int, shift: Int): Int {
            // The result keeps five bits, so it lies in 0..31: value 992 with shift 5 gives 31.
            return value shr shift and 0x1f
        }

        // Multiplies two pairs of floats packed into longs, component by component.
        @JvmStatic
        fun multiplyFloatPairs(a: Long, b: Long): Long {
            // The high halves of a and b are multiplied, then the low halves. Packing
            // (2f,3f) and (4f,5f) yields (8f,15f).
            val highA = Float.fromBits((a shr 32).toInt())
            val highB = Float.fromBits((b shr 32).toInt())
            val lowA = Float.fromBits((a and 0xFFFFFFFFL).toInt())
            val lowB = Float.fromBits((b and 0xFFFFFFFFL).toInt())
            val hi = (highA * highB).toRawBits()
            val lo = (lowA * lowB).toRawBits()
            // Without the mask, a low product with its sign bit set would sign-extend and
            // overwrite the high 32 bits with ones.
            return (hi.toLong() shl 32) or (lo.toLong() and 0xFFFFFFFFL)
        }

        @JvmStatic
        fun pairOf(first: Float?, second: d0.r_2): Pair<Float?, d0.r_2> {
            return Pair(first, second)
        }
    }

}
