// Stand-in for Google Mobile Ads' full-screen content callback: the base of the app's
// ads.FullScreenCallback, told when a full-screen ad is shown and when it is dismissed.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
