/*
 * Receives a successfully loaded interstitial ad, stores it on the host activity and switches the
 * ad to immersive mode.
 */
package app.di;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quaviro.pandora.VideoPlayerActivity;

/**
 * When the interstitial is loaded successfully
 *
 * @param activity host activity
 */
public final class AdViewListener extends InterstitialAdLoadCallback {
    public final VideoPlayerActivity activity;

    public AdViewListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onAdLoaded(InterstitialAd adview) {
        s.m.b.i.e(adview, "adview");
        // Overwrites any ad stored earlier, so only the most recently loaded interstitial is kept.
        this.activity.interstitialAd = adview;
        s.m.b.i.c(adview);
        adview.setImmersiveMode(true);
    }
}
