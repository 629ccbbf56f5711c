package banner;

import com.telriro.ads.banner.PhShimmerBannerAdView;

import header.HeaderBinding;

/**
 * MainActivity's app bar: the banner and the header toolbar's views.
 */
public final class BannerBinding {
    public final PhShimmerBannerAdView bannerView;
    public final HeaderBinding header;

    public BannerBinding(PhShimmerBannerAdView bannerView, HeaderBinding header) {
        this.bannerView = bannerView;
        this.header = header;
    }
}
