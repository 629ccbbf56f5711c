// Stand-in for the premium/billing library's banner ad view: a plain, empty view that sits where
// the layouts put it.
package com.telriro.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PhShimmerBannerAdView extends View {
    public PhShimmerBannerAdView(Context context) {
        super(context);
    }

    public PhShimmerBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
