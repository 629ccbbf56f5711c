// Stand-in for Google Mobile Ads' load error, handed to a load callback's failure method. The
// stand-in's loads never fail, so it makes none.
package com.google.android.gms.ads;

public class LoadAdError {
}
