/*
 * Stand-in for Google Mobile Ads' InterstitialAd (ads are not rebuilt here): loading always
 * succeeds, on the main thread, with an ad that shows nothing.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Always succeeds here; the SDK can fail.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd() {
        }));
    }

    public void setImmersiveMode(boolean immersiveModeEnabled) {
    }

    public void show(Activity activity) {
    }
}
