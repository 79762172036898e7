/*
 * Reacts to a newly selected episode server by moving playback from the native player to the web
 * view. It records the player's position on the activity, shows the loading overlay, stops and
 * hides the player, shows the web view, then loads the server's URL and title there.
 */
package app.di;

import android.view.ViewGroup;

import com.quaviro.pandora.VideoPlayerActivity;
import com.quaviro.pandora.data.models.content.episode.EpisodeServer;

import l.r.z;

/**
 * Observes episodeServer LiveData
 * When triggered it loads the string url of selected server to the webView
 */
public final class EpisodeServerObserver<T> implements z {
    public final VideoPlayerActivity activity;

    public EpisodeServerObserver(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override // l.r.z
    public void d(Object o) {
        EpisodeServer it = (EpisodeServer) o;
        // Null emissions are ignored, leaving the player and views untouched.
        if (it != null) {
            // Read before stop() so that VideoObserver can seek back to this position when the
            // next video arrives.
            this.activity.savedPosition = VideoPlayerActivity.getPlayer(this.activity).getCurrentPosition();
            ViewGroup viewGroup = VideoPlayerActivity.getBinding(this.activity).loadingView.videoLoading;
            s.m.b.i.d(viewGroup, "binding.loadingView.videoLoading");
            viewGroup.setVisibility(0);
            VideoPlayerActivity.getPlayer(this.activity).stop(false);
            VideoPlayerActivity.hidePlayer(this.activity);
            VideoPlayerActivity.showWebView(this.activity);
            VideoPlayerActivity videoPlayerActivity = this.activity;
            String server_url = it.getServer_url();
            String server_title = it.getServer_title();
            VideoPlayerActivity.loadServer(videoPlayerActivity, server_url, server_title);
        }
    }
}
