// Stand-in for Google Mobile Ads' adapter status: getDescription() and getLatency().
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
