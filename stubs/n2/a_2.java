// Stand-in for Google Mobile Ads' app-open ad: b(...) loads one (the load callback hears of the new
// ad on the main looper), c(...) sets its full-screen callback, d(activity) shows it: the callback
// hears it was shown, then (on the main looper) that it was dismissed. No network, nothing drawn;
// loads and shows are recorded in MobileAds.calls.
package n2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;

import l2.e_2;

public class a_2 {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void b(Context context, String adUnitId, e_2 request, a_3 loadCallback) {
        MobileAds.record("load app-open " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.g(new a_2(adUnitId)));
    }

    public void c(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void d(Activity activity) {
        MobileAds.record("show app-open " + adUnitId + " on "
                + (activity == null ? "no activity" : activity.getClass().getSimpleName()));
        FullScreenContentCallback callback = fullScreenContentCallback;
        callback.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).post(callback::onAdDismissedFullScreenContent);
    }

    // The app-open ad's load callback: g(ad) on success, e(error) on failure.
    public abstract static class a_3 {
        public abstract void g(Object ad);

        public abstract void e(l2.i_2 loadAdError);
    }
}
