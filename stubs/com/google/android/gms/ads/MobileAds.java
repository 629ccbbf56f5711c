// Stand-in for Google Mobile Ads' MobileAds entry point (SDK start-up), as the app calls it.
// No SDK, no network: start-up reports no adapters. Every call the app makes through the ads
// stand-ins is recorded in calls (and logged) so that tests can see it arrived.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MobileAds {
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    public static void record(String call) {
        calls.add(call);
        Log.i("MobileAds", "stand-in call: " + call);
    }

    // initialize(context, listener): the listener hears at once that start-up is complete,
    // with an empty adapter-status map.
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        record("initialize");
        listener.onInitializationComplete(Collections::emptyMap);
    }
}
