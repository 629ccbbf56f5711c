/*
 * Stores the full argument list of one call to androidx.compose.foundation.pager.a_2.a, including
 * two flag words, and replays that call when invoked with a composer. Arguments keep their
 * constructor order through invoke, so a field's position, not its name, shows which parameter it
 * feeds. For example, the Alignments.Axis value is kept in pageSize and the Phase.Start value in
 * contentPaddingSpec.
 */
package app.support.callbacks;

import alignment.Alignments;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.Modifier;

import app.dispatch2.PaddingSpec;
import app.scroll.Phase;

import functions.Func2;

import gesture.FlingSpec;

import lang.NoResult;

import overscroll.OverscrollSpec;

public final class PagerContentLambda implements Func2 {
    public final Modifier.a_2 modifier;
    public final PagerModel pagerState;
    public final PaddingSpec contentPadding;
    public final Orientation orientation;
    public final FlingSpec flingBehavior;
    public final boolean reverseLayout;
    public final OverscrollSpec overscroll;
    public final float pageSpacing;
    public final PageLayout beyondBounds;
    public final SnapAnchor snapPosition;
    public final Alignments.Axis pageSize;
    public final Phase.Start contentPaddingSpec;
    public final ComposableLambdaImpl content;
    public final int changed;
    public final int flags;

    /**
     * Unlike PagerContent, both changed and flags are kept here and both reach the forwarded call.
     */
    public PagerContentLambda(Modifier.a_2 modifier, PagerModel pagerState1, PaddingSpec padding, Orientation orientation, FlingSpec fling, boolean reverse, OverscrollSpec overscroll, float f, PageLayout option, SnapAnchor strategy, Alignments.Axis alignment, Phase.Start start, ComposableLambdaImpl content, int changed, int flags) {
        this.modifier = modifier;
        this.pagerState = pagerState1;
        this.contentPadding = padding;
        this.orientation = orientation;
        this.flingBehavior = fling;
        this.reverseLayout = reverse;
        this.overscroll = overscroll;
        this.pageSpacing = f;
        this.beyondBounds = option;
        this.snapPosition = strategy;
        this.pageSize = alignment;
        this.contentPaddingSpec = start;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the changed word gets its lowest bit set before w_2.a, and flags goes into w_2.a as
        // given; for example, changed 6 enters as 7 while flags 6 enters as 6. The incoming second
        // argument is only cast to Integer.
        int changedFlags = w_2.a(this.changed | 1);
        int defaultFlags = w_2.a(this.flags);
        ComposableLambdaImpl content = this.content;
        androidx.compose.foundation.pager.a_2.a(modifier, pagerState, contentPadding, orientation, flingBehavior, reverseLayout, overscroll, pageSpacing, beyondBounds, snapPosition, pageSize, contentPaddingSpec, content, composer, changedFlags, defaultFlags);
        return NoResult.INSTANCE;
    }
}
