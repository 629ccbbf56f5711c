package ads;

import com.google.android.gms.ads.FullScreenContentCallback;

import textcopy.jdklls.cptxtapp.AppOpenManager;

/**
 * Follows the app-open ad that AppOpenManager shows: while it is on screen no other is shown;
 * once it is dismissed it is dropped and the next one is loaded.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public FullScreenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // An app-open ad is shown only once, so the used one is dropped before the next load.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }
}
