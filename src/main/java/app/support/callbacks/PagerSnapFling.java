/*
 * Chooses where a pager settles: given a velocity and two candidate bounds, it returns one of
 * them. The direction comes from the pager state and is mirrored for horizontal right-to-left
 * layouts. A fast fling then picks a bound by the sign of the velocity, while a slow one weighs
 * how far the page has been dragged.
 */
package app.support.callbacks;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.unit.LayoutDirection;

import functions.Func3;

import helpers.PagerMath;

import units.PixelDensity;

public final class PagerSnapFling implements Func3 {
    public final PagerModel pagerState;
    public final LayoutDirection direction;

    public PagerSnapFling(PagerModel pagerState, LayoutDirection direction) {
        this.pagerState = pagerState;
        this.direction = direction;
    }

    // Picks which of the two bounds to settle on, from the velocity and the current page offset.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        float velocity = (Float) obj;
        float lowerBound = (Float) obj2;
        float upperBound = (Float) obj3;
        PagerModel pagerState = this.pagerState;
        boolean forward = PagerMath.isScrollingForward(pagerState, velocity);
        Orientation orientation = pagerState.layoutInfo().orientation();
        Orientation vertical = Orientation.Vertical;
        int fling = 0;
        // Vertical pagers and Ltr layouts keep the computed direction; only horizontal non-Ltr
        // layouts invert it.
        if (orientation != vertical) {
            if (this.direction != LayoutDirection.Ltr) {
                forward = !forward;
            }
        }
        int pageSize = pagerState.layoutInfo().pageSize();
        float offset;
        // A zero page size would divide by zero, so the offset falls back to 0 and the half-page
        // test below cannot pass.
        if (pageSize == 0) {
            offset = 0.0f;
        } else {
            offset = PagerMath.dragDelta(pagerState) / pageSize;
        }
        // The int cast truncates toward zero, so the fraction keeps the offset's sign: 1.7 gives
        // 0.7 and -1.3 gives -0.3.
        float overflow = offset - (int) offset;
        PixelDensity density = pagerState.density;
        // At or above the density-scaled threshold, a positive velocity sets 1 and returns
        // upperBound, and a negative one sets 2 and keeps lowerBound.
        if (!(Math.abs(velocity) < density.toPx(androidx.compose.foundation.gestures.snapping.b_2.a))) {
            if (velocity > 0.0f) {
                fling = 1;
            } else {
                fling = 2;
            }
        }
        // In the slow case, past half a page the direction decides. Otherwise, once the offset
        // reaches min(threshold px, half a page) divided by the page size with spacing, the
        // reverse direction decides; for example, min(200, 500)/1000 = 0.2. Below that the bound
        // nearer zero wins, and ties go to upperBound.
        if (fling == 0) {
            if (Math.abs(overflow) > 0.5f ? forward
                    : Math.abs(offset)
                    >= Math.abs(Math.min(pagerState.density.toPx(androidx.compose.foundation.pager.h_2.a), pagerState.pageSizeWithSpacing() / 2.0f) / pagerState.pageSizeWithSpacing()) ? !forward
                    : !(Math.abs(lowerBound) < Math.abs(upperBound))) {
                lowerBound = upperBound;
            }
        } else if (fling != 1) {
            if (fling != 2) {
                lowerBound = 0.0f;
            }
        } else {
            lowerBound = upperBound;
        }
        return lowerBound;
    }
}
