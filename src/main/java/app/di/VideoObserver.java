/*
 * Turns each non-null Video emission into native playback: it stops and blanks the web view, shows
 * the player frame and hides the loading overlay. It then picks DASH, HLS or progressive loading
 * from the URI text and builds an OkHttp-backed data source whose client carries the video's
 * headers and cookies. The resulting media source goes to the activity's player, which resumes at
 * the savedPosition that EpisodeServerObserver recorded before switching to the web view.
 */
package app.di;

import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.quaviro.pandora.VideoPlayerActivity;
import com.quaviro.pandora.data.models.content.video.Video;
import com.quaviro.pandora.databinding.ActivityVideoPlayerBinding;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import l.r.z;

import okhttp3.Cookie;
import okhttp3.OkHttpClient;

/**
 * Observes video LiveData
 * When triggered it hides the webView and plays the video in the player
 */
public final class VideoObserver<T> implements z {
    public final VideoPlayerActivity activity;

    public VideoObserver(VideoPlayerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override // l.r.z
    public void d(Object o) {
        Video video2 = (Video) o;
        if (video2 != null) {
            // Cleared as soon as a new video arrives, before any of the setup below.
            this.activity.isReady = false;
            ActivityVideoPlayerBinding binding = this.activity.binding;
            // A null binding ends the handler with an exception before any view is changed.
            if (binding == null) {
                s.m.b.i.k("binding");
                throw null;
            }
            // Stopping and then loading a blank page means the hidden page keeps no content
            // running alongside the native player.
            binding.webView.stopLoading();
            WebView webView = binding.webView;
            s.m.b.i.d(webView, "webView");
            // 8 is View.GONE, so the web view also stops taking layout space; 0 below is
            // View.VISIBLE.
            webView.setVisibility(8);
            binding.webView.loadUrl("about:blank");
            FrameLayout frameLayout = VideoPlayerActivity.getBinding(this.activity).exoPlayerFrameLayout;
            s.m.b.i.d(frameLayout, "binding.exoPlayerFrameLayout");
            frameLayout.setVisibility(0);
            VideoPlayerActivity videoPlayerActivity = this.activity;
            Objects.requireNonNull(videoPlayerActivity);
            // Unpacks the video into its URI, its header map and its cookie list, in field order.
            Uri uri = video2.component1();
            Map<String, String> map = video2.component2();
            List<Cookie> videoCookies = video2.component3();
            ActivityVideoPlayerBinding binding2 = videoPlayerActivity.binding;
            if (binding2 == null) {
                s.m.b.i.k("binding");
                throw null;
            }
            ViewGroup viewGroup = binding2.loadingView.videoLoading;
            s.m.b.i.d(viewGroup, "binding.loadingView.videoLoading");
            // Hides the overlay that EpisodeServerObserver shows while a server page is loading.
            viewGroup.setVisibility(8);
            String uriPathString = uri.toString();
            s.m.b.i.d(uriPathString, "uri.toString()");
            String contentType;
            // The "mpd" check runs first, so a URI that passes both the "mpd" and "m3u8" checks is
            // treated as DASH.
            if (s.r.e.c(uriPathString, "mpd", false, 2)) {
                contentType = "application/dash+xml";
            } else {
                String uriPathString2 = uri.toString();
                s.m.b.i.d(uriPathString2, "uri.toString()");
                if (s.r.e.c(uriPathString2, "m3u8", false, 2)) {
                    contentType = "application/x-mpegURL";
                } else {
                    // A null type later selects the progressive source and leaves the media item
                    // without a MIME type.
                    contentType = null;
                }
            }
            OkHttpClient okHttpClient = videoPlayerActivity.okHttpClient;
            if (okHttpClient == null) {
                s.m.b.i.k("okHttpClient");
                throw null;
            }
            // newBuilder leaves the activity's own client unchanged, so these headers and cookies
            // apply only to requests for this video.
            OkHttpClient.Builder clientBuilder = okHttpClient.newBuilder();
            // The interceptor is an inner class of the activity, built from this video's header
            // map.
            VideoPlayerActivity.HeaderInterceptor headerInterceptor = videoPlayerActivity.new HeaderInterceptor(map);
            s.m.b.i.e(headerInterceptor, "interceptor");
            clientBuilder.addInterceptor(headerInterceptor);
            VideoPlayerActivity.CookieJarStore cookieStore = videoPlayerActivity.new CookieJarStore(videoCookies);
            s.m.b.i.e(cookieStore, "cookieJar");
            // Replaces the base client's cookie jar for this derived client only.
            clientBuilder.cookieJar(cookieStore);
            // Every manifest, playlist and media request for this source goes through the derived
            // client.
            OkHttpDataSourceFactory dataSourceFactory = new OkHttpDataSourceFactory(clientBuilder.build());
            MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
            // The MIME type is set only for a non-empty type; otherwise the item carries just the
            // URI.
            if ((contentType == null || contentType.length() == 0 ? 1 : 0) == 0) {
                mediaItemBuilder.setMimeType(contentType);
            }
            mediaItemBuilder.setUri(uri);
            BaseMediaSource mediaSource = null;
            String sourceDescription = null;
            if (contentType != null) {
                // The hash comparison only narrows the choice; equals then confirms the exact type
                // string before a factory is used.
                int hashCode = contentType.hashCode();
                if (hashCode != -979127466) {
                    if (hashCode == 64194685 && contentType.equals("application/dash+xml")) {
                        DashMediaSource.Factory factory = new DashMediaSource.Factory(dataSourceFactory);
                        MediaItem mediaItem = mediaItemBuilder.build();
                        // No manifest is passed, so the DASH source loads its manifest
                        // from the media item.
                        mediaSource = factory.createMediaSource(mediaItem);
                        sourceDescription = "DashMediaSource.Factory(\u2026Source(mediaItem.build())";
                    }
                } else if (contentType.equals("application/x-mpegURL")) {
                    HlsMediaSource.Factory factory3 = new HlsMediaSource.Factory(dataSourceFactory);
                    MediaItem mediaItem = mediaItemBuilder.build();
                    mediaSource = factory3.createMediaSource(mediaItem);
                    sourceDescription = "HlsMediaSource.Factory(o\u2026Source(mediaItem.build())";
                }
            }
            // Reached when the type is null, so any URI that fails both checks plays
            // progressively.
            if (mediaSource == null) {
                // Neither DASH nor HLS: play as a progressive stream
                ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(dataSourceFactory);
                MediaItem mediaItem = mediaItemBuilder.build();
                mediaSource = factory.createMediaSource(mediaItem);
                sourceDescription = "ProgressiveMediaSource.F\u2026Source(mediaItem.build())";
            }
            s.m.b.i.d(mediaSource, sourceDescription);
            SimpleExoPlayer player = videoPlayerActivity.player;
            if (player == null) {
                s.m.b.i.k("player");
                throw null;
            }
            // Order matters: the source is set before prepare(), and the seek follows so the new
            // source starts at the saved position rather than at zero.
            player.setMediaSource(mediaSource);
            SimpleExoPlayer playerToPrepare = videoPlayerActivity.player;
            if (playerToPrepare == null) {
                s.m.b.i.k("player");
                throw null;
            }
            playerToPrepare.prepare();
            SimpleExoPlayer playerToSeek = videoPlayerActivity.player;
            if (playerToSeek == null) {
                s.m.b.i.k("player");
                throw null;
            }
            long savedPosition = videoPlayerActivity.savedPosition;
            // For example, if EpisodeServerObserver saved 90000 ms, the new source resumes 90
            // seconds in; savedPosition is not reset here, so the value stays on the activity
            // after this handler.
            playerToSeek.seekTo(playerToSeek.getCurrentWindowIndex(), savedPosition);
            SimpleExoPlayer playerToStart = videoPlayerActivity.player;
            if (playerToStart == null) {
                s.m.b.i.k("player");
                throw null;
            }
            // Playback starts on its own once the player has buffered enough.
            playerToStart.setPlayWhenReady(true);
        }
    }
}
