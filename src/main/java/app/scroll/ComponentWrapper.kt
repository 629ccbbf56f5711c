/*
 * Keeps one untyped delegate whose runtime type depends on how the instance was built, and each
 * method casts it to the type that method needs. The secondary constructor chooses the delegate
 * from kind. The primary constructor accepts any delegate, such as an EventLogger, an
 * EncoderConfig, a ScreenStrategy or a DecaySpec. An instance therefore only supports the methods
 * that match its delegate, and any other call fails at the cast. Kind also steers toString.
 */
package app.scroll

import analytics.EventLogger
import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.gestures.`ScrollingLogic$doFlingAnimation$2$a`
import androidx.compose.foundation.gestures.snapping.b_2
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.SortedSet
import animation.DecaySpec
import animation.MotionVector
import callbacks.BundleCallback
import com.telriro.premium.delegate.PremiumScreenType
import com.telriro.premiumhelper.midenex.a_2
import common.StringFormats
import encoding.EncoderConfig
import encoding.JsonObjectEncoder
import errors.Failures
import java.io.IOException
import java.io.StringWriter
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.sign
import layout.DepthComparator
import remote.ServerDrivenStrategy
import strategy.DefaultStrategy
import strategy.ScreenStrategy
import support.FallbackStrategy

class ComponentWrapper(var delegate: Any?, val kind: Int) :
    FlingBehavior<Any?, MotionVector>, BundleCallback {

    companion object {

        /**
         * Kind 6 orders nodes with DepthComparator.INSTANCE, so iteration and toString follow that
         * comparator. Kind 5 leaves the delegate null. Every other kind, 8 included, gets
         * AtomicBoolean(false), so toString's kind 8 branch needs the primary constructor with a
         * String delegate.
         */
        private fun createDelegate(kind: Int): Any? = when (kind) {
            6 -> SortedSet<LayoutNode>(DepthComparator.INSTANCE)
            5 -> null
            else -> AtomicBoolean(false)
        }

        @JvmStatic
        fun buildStrategyChain(manager: a_2?): ScreenStrategy {
            // Builds the chain in priority order and always ends it with DefaultStrategy. A
            // ServerDrivenStrategy is added in front only when a manager is given, so the list
            // holds one or two entries.
            val strategies = buildList {
                if (manager != null) {
                    add(ServerDrivenStrategy(manager))
                }
                add(DefaultStrategy())
            }
            return ScreenStrategy(strategies)
        }

    }

    constructor(kind: Int) : this(createDelegate(kind), kind)

    /**
     * Forwards the bundle to an EventLogger delegate, together with two fixed string arguments.
     */
    override fun onResult(analyticsEventData: Bundle) {
        (delegate as EventLogger).logEvent("clx", "_ae", analyticsEventData)
    }

    /**
     * Adds the node to the set.
     */
    fun addNode(node: LayoutNode) {
        // When node.a() is false, Failures raises the "unattached node" error before the set is
        // touched, so such a node never enters it.
        if (!node.a()) {
            Failures.throwIllegalState("DepthSortedSet.add called on an unattached node")
        }
        (delegate as SortedSet<LayoutNode>).add(node)
    }

    /**
     * Writes the encoded form of o into an in-memory StringWriter, using the encoders and the
     * null-handling flag taken from an EncoderConfig delegate.
     */
    fun serialize(o: Any?): String {
        val stringWriter = StringWriter()
        try {
            val config = delegate as EncoderConfig
            val encoder = JsonObjectEncoder(
                stringWriter,
                config.objectEncoders,
                config.valueEncoders,
                config.fallbackEncoder,
                config.ignoreNullValues
            )
            // The encoder is closed and its writer flushed before the buffer is read, so the
            // returned text includes every byte of output that reached the writer.
            encoder.add(o)
            encoder.close()
            encoder.writer.flush()
        } catch (e: IOException) {
            // Swallowed; whatever was written so far is returned.
        }
        return stringWriter.toString()
    }

    /**
     * Removes the node from the set.
     */
    fun removeNode(node: LayoutNode): Boolean {
        if (!node.a()) {
            Failures.throwIllegalState("DepthSortedSet.remove called on an unattached node")
        }
        // Returns false when the node was not in the set. The same attached check runs first, as
        // in addNode.
        return (delegate as SortedSet<LayoutNode>).remove(node)
    }

    /**
     * Asks the ScreenStrategy delegate for a RELAUNCH intent. A null intent throws
     * IllegalStateException instead of silently starting nothing.
     */
    fun launch(context: Context, presentedTrigger: String?) {
        val screenType = PremiumScreenType.RELAUNCH
        val intent = (delegate as ScreenStrategy).createIntent(
            context,
            screenType,
            presentedTrigger,
        ) ?: throw IllegalStateException(
            "Library strategy chain should never return null"
        )
        // The extra is set after the strategy builds the intent, so whichever strategy answered,
        // the started activity receives the screen type under "premium_screen_type".
        intent.putExtra("premium_screen_type", screenType)
        context.startActivity(intent)
    }

    /**
     * Passes b_2.b a FallbackStrategy progress holder and sign(offset) * |velocity|. That value
     * keeps velocity's size but takes offset's direction: velocity -300f with offset 50f gives
     * 300f. The raw velocity and the DecaySpec delegate are passed too.
     */
    override suspend fun performFling(
        scope: `ScrollingLogic$doFlingAnimation$2$a`,
        velocity: Float,
        offset: Float,
        onOffsetChanged: CompositeAction
    ): FlingResult<Any?, MotionVector>? {
        val animationState = FallbackStrategy.createProgressHolder(28, 0f, offset)
        val absVelocity = abs(velocity)
        val result = b_2.b(
            scope,
            sign(offset) * absVelocity,
            velocity,
            animationState,
            delegate as DecaySpec,
            onOffsetChanged
        )

        // This is an unchecked cast, so a null from b_2.b is returned as null.
        return result as FlingResult<Any?, MotionVector>?
    }

    /**
     * Kind 6 prints the node set. Kind 8 builds its text with StringFormats.appendWithSuffix from
     * "<", the String delegate and '>'. Any other kind uses Any.toString.
     */
    override fun toString(): String = when (kind) {
        6 -> (delegate as SortedSet<*>).toString()
        8 -> StringFormats.appendWithSuffix(StringBuilder("<"), delegate as String, '>')
        else -> super.toString()
    }

}
