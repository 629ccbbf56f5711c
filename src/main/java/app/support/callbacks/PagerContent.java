/*
 * Captures every argument of one PagerComposables.pager call so that the call can be replayed as a
 * function of composer and changed flags. Match fields to the forwarded parameters by position
 * rather than by name: the constructor stores its arguments in the same order that invoke passes
 * them. For example, the PageLayout argument is kept in flingBehavior and the FlingSpec in
 * orientation.
 */
package app.support.callbacks;

import alignment.Alignments;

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

public final class PagerContent implements Func2 {
    public final PagerModel pagerState;
    public final Modifier.a_2 modifier;
    public final PaddingSpec contentPadding;
    public final PageLayout flingBehavior;
    public final float pageSpacing;
    public final Alignments.Axis snapPosition;
    public final FlingSpec orientation;
    public final boolean reverseLayout;
    public final SnapAnchor snapLogic;
    public final Phase.Start scrollState;
    public final OverscrollSpec overscroll;
    public final ComposableLambdaImpl content;

    /**
     * changedFlags is accepted but not kept, so invoke always passes w_2.a(1) whatever value is
     * given here.
     */
    public PagerContent(PagerModel state, Modifier.a_2 modifier, PaddingSpec padding, PageLayout pageLayout, float f, Alignments.Axis alignment, FlingSpec fling, boolean reverse, SnapAnchor anchor, Phase.Start start, OverscrollSpec overscroll, ComposableLambdaImpl content, int changedFlags) {
        this.pagerState = state;
        this.modifier = modifier;
        this.contentPadding = padding;
        this.flingBehavior = pageLayout;
        this.pageSpacing = f;
        this.snapPosition = alignment;
        this.orientation = fling;
        this.reverseLayout = reverse;
        this.snapLogic = anchor;
        this.scrollState = start;
        this.overscroll = overscroll;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming changed value is only cast-checked and never reaches the forwarded flags.
        int changed = w_2.a(1);
        ComposableLambdaImpl content = this.content;
        PagerComposables.pager(pagerState, modifier, contentPadding, flingBehavior, pageSpacing, snapPosition, orientation, reverseLayout, snapLogic, scrollState, overscroll, content, composer, changed);
        return NoResult.INSTANCE;
    }
}
