/*
 * Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (ads are not rebuilt here): told when
 * an interstitial has loaded.
 */
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }
}
