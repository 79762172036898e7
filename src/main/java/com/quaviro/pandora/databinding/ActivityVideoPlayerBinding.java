/*
 * Holds direct references to the views of the video player screen: a player view inside an
 * aspect-ratio frame, a frame layout, a web view, and nested bindings for the error and loading
 * includes. bind looks each view up by id from the given root and builds the holder only when all
 * are present. Otherwise it throws with the name of the first id it could not find.
 */
package com.quaviro.pandora.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.quaviro.pandora.R;

import l.e0.a;

public final class ActivityVideoPlayerBinding implements a {
  private final ConstraintLayout bindingRoot;

  @Override
  public ConstraintLayout getRoot() {
    // This is the same object as rootLayout, because bind passes the root view for both.
    return bindingRoot;
  }


    public final PlayerErrorLayoutBinding errorLayout;

    public final AspectRatioFrameLayout exoPlayerFrameLayout;

    public final PlayerView exoPlayerView;

    public final ViewholderVideoLoadingBinding loadingView;

    public final ConstraintLayout rootLayout;

    public final FrameLayout videoLayout;

    public final WebView webView;

    public ActivityVideoPlayerBinding(ConstraintLayout rootLayout, PlayerErrorLayoutBinding errorLayout,
            AspectRatioFrameLayout exoPlayerFrameLayout, PlayerView exoPlayerView,
            ViewholderVideoLoadingBinding loadingView, ConstraintLayout rootLayout2,
            FrameLayout videoLayout, WebView webView2) {
    this.bindingRoot = rootLayout;
        this.rootLayout = rootLayout2;
        this.errorLayout = errorLayout;
        this.exoPlayerFrameLayout = exoPlayerFrameLayout;
        this.exoPlayerView = exoPlayerView;
        this.loadingView = loadingView;
        this.videoLayout = videoLayout;
        this.webView = webView2;
    }

    /**
     * Lookups run in a fixed order: error, exoPlayerFrameLayout, exoPlayerView, loadingView,
     * videoLayout, webView. The first null decides which id ends up in i2; for example, a root
     * lacking both loadingView and webView reports loadingView.
     */
    public static ActivityVideoPlayerBinding bind(View rootView) {
        int i2;
        View findViewById = rootView.findViewById(R.id.error);
        if (findViewById != null) {
            // The nested binding is built as soon as the include is found, before the remaining
            // views are checked, so its own bind runs even if a later lookup fails.
            PlayerErrorLayoutBinding bind = PlayerErrorLayoutBinding.bind(findViewById);
            AspectRatioFrameLayout aspectRatioFrameLayout = (AspectRatioFrameLayout) rootView.findViewById(R.id.exoPlayerFrameLayout);
            if (aspectRatioFrameLayout != null) {
                PlayerView playerView = (PlayerView) rootView.findViewById(R.id.exoPlayerView);
                if (playerView != null) {
                    View findViewById2 = rootView.findViewById(R.id.loadingView);
                    if (findViewById2 != null) {
                        ViewholderVideoLoadingBinding bind2 = ViewholderVideoLoadingBinding.bind(findViewById2);
                        // The root is cast here rather than at construction, so a root that is not
                        // a ConstraintLayout fails with ClassCastException before videoLayout is
                        // checked.
                        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                        FrameLayout frameLayout = (FrameLayout) rootView.findViewById(R.id.videoLayout);
                        if (frameLayout != null) {
                            WebView webView2 = (WebView) rootView.findViewById(R.id.webView);
                            if (webView2 != null) {
                                return new ActivityVideoPlayerBinding(constraintLayout, bind, aspectRatioFrameLayout, playerView, bind2, constraintLayout, frameLayout, webView2);
                            }
                            i2 = R.id.webView;
                        } else {
                            i2 = R.id.videoLayout;
                        }
                    } else {
                        i2 = R.id.loadingView;
                    }
                } else {
                    i2 = R.id.exoPlayerView;
                }
            } else {
                i2 = R.id.exoPlayerFrameLayout;
            }
        } else {
            i2 = R.id.error;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i2)));
    }
}
