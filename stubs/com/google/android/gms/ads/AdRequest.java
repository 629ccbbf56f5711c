// Stand-in for Google Mobile Ads' ad request, built from its builder AdRequest.Builder (which holds
// nothing).
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
