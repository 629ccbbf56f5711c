package host;

import androidx.drawerlayout.widget.DrawerLayout;

import com.telriro.ads.banner.PhShimmerBannerAdView;

/**
 * A screen with a side drawer and a banner, as ActivityLifecycleObserver sees it.
 */
public interface DrawerActivityHost {
    DrawerLayout getDrawerLayout();

    PhShimmerBannerAdView getBannerAdView();

    boolean isPremiumUser();
}
