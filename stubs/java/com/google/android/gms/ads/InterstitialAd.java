// Stand-in for the ads SDK's interstitial ad: none of its members are called.
package com.google.android.gms.ads;

public class InterstitialAd {
}
