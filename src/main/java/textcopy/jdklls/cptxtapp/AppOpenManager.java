/*
 * Shows an app-open ad each time the whole app process returns to the foreground, and keeps one
 * preloaded ad ready for that moment. The constructor hooks this object into both the process
 * lifecycle (for ON_START) and the per-activity callbacks. Those callbacks keep currentActivity
 * pointing at the latest started or resumed activity, so the ad has a host. onStart either shows
 * the cached ad or, when none is fresh, calls loadAd. Its callback stores the ad and stamps
 * loadTime, which isAdAvailable uses to expire it.
 */
package textcopy.jdklls.cptxtapp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.Date;

import ads.FullScreenCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import textcopy.jdklls.cptxtapp.Activities.MainActivity;
import textcopy.jdklls.cptxtapp.CopyBasic.Copy_instance;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Milliseconds since the epoch when appOpenAd was stored; it stays 0 until the first load,
     * while appOpenAd is still null.
     */
    public long loadTime = 0;

    public static boolean isShowingAd;
    public final Copy_instance application;

    public Activity currentActivity;
    /**
     * Overwritten by the constructor from the app_open_id resource; being static, every instance
     * shares the last value written.
     */
    public static String adUnitId = "abc";

    public AppOpenManager(Copy_instance myApplication) {
        this.application = myApplication;
        adUnitId =
                application.getString(R.string.app_open_id);
        // Registering with both sources keeps this object reachable, so the creator need not hold
        // the returned reference.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // A set skipAppOpenAd flag consumes exactly one foreground start: it is cleared, and
        // nothing is shown or loaded that time.
        if (MainActivity.skipAppOpenAd) {
            MainActivity.skipAppOpenAd=false;
        }
        else {
            // Showing needs no ad already on screen and a fresh cached ad; otherwise this start is
            // used to refill the cache for the next one.
            if (!isShowingAd && isAdAvailable()) {
                Log.d("AppOpenManager", "Will show ad.");

                FullScreenCallback fullScreenContentCallback = new FullScreenCallback(this);
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                // The ad is shown over whichever activity the activity callbacks recorded last.
                appOpenAd.show(currentActivity);

            } else {
                Log.d("AppOpenManager", "Can not show ad.");
                loadAd();
            }
            Log.d("AppOpenManager", "onStart");
        }
    }

    public void loadAd() {
        // Returns early while a fresh ad is cached, so repeated starts don't stack requests; an
        // expired ad gets replaced.
        if (isAdAvailable()) {
            return;
        }


        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {


                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // The cache is filled only here, and the timestamp set with it drives
                        // expiry in isAdAvailable.
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves the cache as it was; the next onStart without a
                        // fresh ad requests again.
                        Log.d("AppOpenManager", "failed to load");
                    }
                };
        AdRequest.Builder request = new AdRequest.Builder();
        AppOpenAd.load(application, adUnitId, new AdRequest(request), loadCallback);
    }

    // A loaded ad is only used for four hours.
    public boolean isAdAvailable() {
        // 3600000 ms is one hour, so the limit is 14,400,000 ms; for example, an ad loaded at t
        // and checked at t + 14,400,001 is rejected.
        boolean dateDifference = (new Date()).getTime() - loadTime < (3600000 * 4);
        return appOpenAd != null && dateDifference;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
                // Start and resume both record the activity, so the show call uses the most
                // recently foregrounded one.
                currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
                // Any destroyed activity clears the reference, whichever one it was, so no
                // finished activity is retained here.
                currentActivity = null;
    }
}
