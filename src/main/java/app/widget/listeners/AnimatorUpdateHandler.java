/*
 * Routes each value-animator frame to one of two targets picked by a fixed kind code: kind 0
 * passes the animator to a static BaseIndicatorTabLayout method, and any other kind sets field d's
 * alpha on a c_2 target.
 */
package app.widget.listeners;

import android.animation.ValueAnimator;

import com.google.android.material.textfield.c_2;
import com.yandex.div.internal.widget.tabs.BaseIndicatorTabLayout;

public final class AnimatorUpdateHandler implements
        android.animation.ValueAnimator.AnimatorUpdateListener {
    // 0: target is a BaseIndicatorTabLayout, otherwise a c_2 end icon delegate
    public final int kind;
    public final Object target;

    public AnimatorUpdateHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(android.animation.ValueAnimator animator) {
        switch (kind) {
            case 0 -> {
                BaseIndicatorTabLayout.a((BaseIndicatorTabLayout) target, (animator));
            }
            default -> {
                var delegate = (c_2) target;
                // The animated value must be a Float, or the cast throws ClassCastException.
                var alpha = (float) animator.getAnimatedValue();
                delegate.d.setAlpha(alpha);
            }
        }
    }
}
