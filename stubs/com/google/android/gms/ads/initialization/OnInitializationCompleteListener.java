// Stand-in for Google Mobile Ads' start-up completion listener (the one MobileAds.initialize takes).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
