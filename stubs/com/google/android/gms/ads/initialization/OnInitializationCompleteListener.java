// Stand-in for Google Mobile Ads' start-up completion listener (the one MobileAds.a takes).
package com.google.android.gms.ads.initialization;

import q2.b_2;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(b_2 initializationStatus);
}
