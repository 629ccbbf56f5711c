/*
 * Holds one untyped value whose type decides which methods work. It is a list for add and
 * addSpread, a SegmentLocation for getSnapSpec and a SpringComponentSpec array for get. It is a
 * JvmBuiltInsCustomizer for getSupertypeChain, a ComponentImpl for getTypeParameters, a SnapSpec
 * for performFling, an s_2 for release and a ClassResolver for resolveType. Each method casts the
 * field on every call, so an instance serves only the methods matching what it was built with. The
 * Long-valued methods ignore the field and return constants, or their offset argument.
 */
package app.scroll

import androidx.compose.foundation.gestures.`ScrollingLogic$doFlingAnimation$2$a`
import androidx.compose.foundation.gestures.snapping.b_2
import androidx.compose.runtime.s_2
import animation.ComponentSpec
import animation.IndexedSpecs
import animation.MotionVector
import animation.SnapSpec
import animation.SpringComponentSpec
import common.ClassResolver
import components.ComponentProvider
import graph.Traversal
import java.util.Collections
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import model.ClassSymbol
import names.QualifiedName
import segmentindex.SegmentIndex
import segments.SegmentLocation
import support.Component
import support.ComponentImpl
import support.FallbackStrategy

class ObjectWrapper(var tempThreadLocals: Any?) : FlingBehavior<Any?, MotionVector>, ComponentProvider,
    Traversal.Neighbors, SegmentIndex,
    IndexedSpecs {

    /**
     * Starts with an empty list for add and addSpread; capacity only presizes it.
     */
    constructor(capacity: Int) : this(ArrayList<Any?>(capacity))

    /**
     * A no-arg instance holds null. Every casting method then fails, except resolveType, which
     * raises UninitializedPropertyAccessException instead.
     */
    constructor() : this(null)

    override fun getSnapSpec(freezeCount: Long): SegmentLocation = tempThreadLocals as SegmentLocation

    override fun getDecayOffset(velocity: Long, offset: Long): Long = 0L

    override fun getVelocityScale(velocity: Long): Long = 1L

    override fun get(index: Int): ComponentSpec = (this.tempThreadLocals as Array<SpringComponentSpec>)[index]

    /**
     * For each direct supertype, takes the original declaration when it is a ClassSymbol and
     * passes it to the customizer's f. It keeps f's result, or the unmapped symbol when f returns
     * null. Supertypes without a class declaration are skipped. The order follows the supertypes
     * list, and duplicates are kept.
     */
    override fun getSupertypeChain(type: Any?): Iterable<*> {
        val supertypes = (type as ClassSymbol).typeConstructor().supertypes()
        val result = ArrayList<ClassSymbol>()
        for (supertype in supertypes) {
            val classSymbol = supertype.constructorRef().declaration()?.original() as? ClassSymbol
            var mapped: ClassSymbol? = null
            if (classSymbol != null) {
                mapped = (tempThreadLocals as JvmBuiltInsCustomizer).f(classSymbol) ?: classSymbol
            }
            if (mapped != null) {
                result.add(mapped)
            }
        }
        return result
    }

    override fun getTypeParameters(): Component = tempThreadLocals as ComponentImpl

    override fun isEnabled(): Boolean = true

    override fun getFlingLimit(velocity: Long, offset: Long): Long = -9223372036854775807L

    override fun getZeroOffset(): Long = 0L

    override fun getMaximumOffset(freezeCount: Long, offset: Long): Long {
        return 0L;
    }

    override fun getStepSize(velocity: Long, offset: Long): Long = 1L

    override fun getMinimumOffset(freezeCount: Long): Long {
        return 0L;
    }

    /**
     * Returns the offset argument unchanged and ignores velocity.
     */
    override fun getPreferredSnap(velocity: Long, offset: Long): Long = offset

    override suspend fun performFling(
        scope: `ScrollingLogic$doFlingAnimation$2$a`,
        velocity: Float,
        offset: Float,
        onOffsetChanged: CompositeAction
    ): FlingResult<Any?, MotionVector>? {
        // Unlike ComponentWrapper, passes velocity unchanged and a SnapSpec delegate, and calls
        // b_2.a rather than b_2.b.
        return b_2.a(
            scope,
            velocity,
            FallbackStrategy.createProgressHolder((28), 0f, offset),
            tempThreadLocals as SnapSpec,
            onOffsetChanged
        ) as FlingResult<Any?, MotionVector>?
    }

    fun add(element: Any?) {
        (tempThreadLocals as ArrayList<Any?>).add(element)
    }

    fun addSpread(element: Any?) {
        // A null element adds nothing, unlike add.
        if (element == null) return
        (tempThreadLocals as ArrayList<Any?>).apply {
            // Cases are tested in order, so a Collection reaches addAll before the Iterable case.
            // An Iterator is drained and cannot be reused by the caller. Any other type throws
            // UnsupportedOperationException.
            when (element) {
                is Array<*> -> if (element.isNotEmpty()) {
                    // Presizes once for the whole array before copying. An empty array adds
                    // nothing.
                    ensureCapacity(size + element.size)
                    Collections.addAll(this, *element)
                }
                is Collection<*> -> addAll(element)
                is Iterable<*> -> for (spreadElement in element) add(spreadElement)
                is Iterator<*> -> for (spreadElement in element) add(spreadElement)
                else -> throw UnsupportedOperationException("Don't know how to spread ${element::class.java}")
            }
        }
    }

    fun release() {
        // Only checks that the held value is an s_2.
        tempThreadLocals as s_2<*>
    }

    /**
     * A null field raises the lateinit-style exception rather than a cast failure. Otherwise the
     * lookup goes to the resolver.
     */
    fun resolveType(topLevelName: QualifiedName): ClassSymbol {
        val resolver = tempThreadLocals as ClassResolver?
            ?: throw UninitializedPropertyAccessException("lateinit property resolver has not been initialized")
        return resolver.resolveClass(topLevelName)
    }

}
