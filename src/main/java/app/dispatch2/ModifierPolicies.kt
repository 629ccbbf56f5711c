/*
 * Provides layout measure rules and a composable that configures one layout node carrying a
 * modifier. Initialization builds rule maps for the nine default alignments and keeps the one
 * built with backward false, which getPolicy serves from. emitModifierNode gives the node
 * DefaultMeasurePolicy, the composition locals and the materialized modifier. It then stores a
 * kind 0 DispatchedLambda on the scope from T() so the call can be repeated. placeWithOffset
 * places a child at the offset a BiasedAlignment computes from packed sizes.
 */
package app.dispatch2

import alignment.AlignmentRule
import alignment.BiasedAlignment
import androidx.compose.runtime.Composer
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LookaheadCapablePlaceable
import androidx.compose.ui.unit.LayoutDirection
import constraints.ConstraintValues
import hashing.OpenHashMap
import measuring.MeasureOutcome
import measuring.MeasureRule
import measuring.MeasuredItem
import placement.PlacementBlock
import updating.NodeUpdater

object ModifierPolicies {

    /**
     * Holds one rule per default alignment, all built with backward false; getPolicy reads it.
     */
    @JvmField
    val policyMap: OpenHashMap<AlignmentRule, MeasureRule>

    /**
     * This is the measure policy set on each node that emitModifierNode configures.
     */
    @JvmField
    val defaultPolicy: DefaultMeasurePolicy

    init {
        // the variant that propagates min constraints is built but not kept
        createPolicyMap(true)
        policyMap = createPolicyMap(false)
        defaultPolicy = DefaultMeasurePolicy
    }

    @JvmStatic
    fun emitModifierNode(modifier: Modifier, composer: Composer, changed: Int) {
        val composerImpl = composer.g(-211209833)
        // Example: changed 0 with H false gives flags 2, so the second argument to p is false;
        // changed 1 gives flags 3 and makes it true.
        val flags = (if (composerImpl.H(modifier)) 4 else 2) or changed
        if (composerImpl.p(flags and 1, (flags and 3) != 2)) {
            // The hash is written back only when S_3 is set or v() returns a different value, so
            // an unchanged hash causes no write.
            val keyHash = composerImpl.T.hashCode()
            val materialized = ComposedModifierKt.b(composerImpl, modifier)
            val compositionLocalMap = composerImpl.M()
            val factory = ComposeUiNode.Companion.b
            composerImpl.A()
            if (composerImpl.S_3) composerImpl.B(factory) else composerImpl.o()
            // The three setters receive the fixed DefaultMeasurePolicy, the composition locals
            // read before A(), and the modifier after ComposedModifierKt.b.
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.e, defaultPolicy)
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.d, compositionLocalMap)
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.c, materialized)
            val setKeyHash = ComposeUiNode.Companion.f
            if (composerImpl.S_3 || composerImpl.v() != keyHash) {
                composerImpl.q(keyHash)
                composerImpl.a(keyHash, setKeyHash)
            }
            composerImpl.R(true)

        } else composerImpl.C()

        // When T() returns null, no restart lambda is stored.
        var restartScope = composerImpl.T()
        // The lambda keeps the original changed value and modifier and calls this method again
        // with them.
        restartScope?.d = DispatchedLambda(changed, 0, modifier)
    }

    @JvmStatic
    fun placeWithOffset(
        scope: androidx.compose.ui.layout.o_2.a_2,
        placeable: androidx.compose.ui.layout.o_2,
        measurable: MeasuredItem,
        layoutDirection: LayoutDirection,
        width: Int,
        height: Int,
        alignment: BiasedAlignment
    ) {
        measurable.parentData() is LookaheadModifierNode
        // align gets sizes packed as two 32-bit halves: placeable.b high and placeable.c low, then
        // width high and height low. The mask stops a negative low value from sign-extending over
        // the high half. Width 100 and height 50 pack to 429496729650.
        androidx.compose.ui.layout.o_2.a_2.w(
            scope,
            placeable,
            alignment.align(
                (placeable.b.toLong() shl 32) or (placeable.c.toLong() and 4294967295L),
                (width.toLong() shl 32) or (height.toLong() and 4294967295L),
                layoutDirection
            )
        )
    }

    /**
     * Builds nine entries covering the top, center and bottom rows with start, center and end
     * positions, all sharing one backward flag.
     */
    @JvmStatic
    fun createPolicyMap(backward: Boolean): OpenHashMap<AlignmentRule, MeasureRule> {
        val policies = OpenHashMap<AlignmentRule, MeasureRule>(9)
        var alignment = AlignmentRule.Defaults.topStart
        val policy = AlignedMeasureRule(alignment, backward)
        policies.put(alignment, policy)
        alignment = AlignmentRule.Defaults.topCenter
        policies.put(alignment, AlignedMeasureRule(alignment, backward))
        alignment = AlignmentRule.Defaults.topEnd
        policies.put(alignment, AlignedMeasureRule(alignment, backward))
        alignment = AlignmentRule.Defaults.centerStart
        policies.put(alignment, AlignedMeasureRule(alignment, backward))
        alignment = AlignmentRule.Defaults.center
        policies.put(alignment, AlignedMeasureRule(alignment, backward))
        alignment = AlignmentRule.Defaults.centerEnd
        policies.put(alignment, AlignedMeasureRule(alignment, backward))
        alignment = AlignmentRule.Defaults.bottomStart
        policies.put(alignment, AlignedMeasureRule(alignment, backward))
        alignment = AlignmentRule.Defaults.bottomCenter
        policies.put(alignment, AlignedMeasureRule(alignment, backward))
        alignment = AlignmentRule.Defaults.bottomEnd
        val lastPolicy = AlignedMeasureRule(alignment, backward)
        policies.put(alignment, lastPolicy)
        return policies
    }

    @JvmStatic
    fun getPolicy(key: BiasedAlignment): MeasureRule {
        // An alignment that is not in the map gets a new rule, with backward false, on every call;
        // that rule is not added to the map.
        return policyMap.get(key) ?: AlignedMeasureRule(key, false)
    }

    /**
     * Sizes the node only from the width and height taken from constraints n, whatever children
     * list holds.
     */
    object DefaultMeasurePolicy : MeasureRule {
        override fun measure(
            placeable: LookaheadCapablePlaceable,
            list: List<MeasuredItem>,
            n: Long
        ): MeasureOutcome {
            return androidx.compose.ui.layout.l_2.E(
                placeable,
                ConstraintValues.widthOf(n),
                ConstraintValues.heightOf(n),
                PlacementBlock(2)
            )
        }
    }
}
