package app.di;

import com.quaviro.pandora.VideoPlayerActivity;

/**
 * When the interstitial is loaded successfully
 *
 * @param activity host activity
 */
public final class AdViewListener extends n.e.b.c.a.a0.b {
    public final VideoPlayerActivity activity;

    public AdViewListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    /**
     * Keep the loaded interstitial on the activity for later display.
     */
    @Override // n.e.b.c.a.a0.b
    public void a(Object o) {
        n.e.b.c.a.a0.a adview = (n.e.b.c.a.a0.a) o;
        s.m.b.i.e(adview, "adview");
        this.activity.interstitialAd = adview;
        s.m.b.i.c(adview);
        // Applied to every interstitial that arrives, before it is shown.
        adview.b(true);
    }
}
