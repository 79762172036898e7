package app.di;

import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.IllegalSeekPositionException;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.quaviro.pandora.VideoPlayerActivity;
import com.quaviro.pandora.data.models.content.video.Video;
import com.quaviro.pandora.databinding.ActivityVideoPlayerBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import l.r.z;

import n.e.b.b.d1;
import n.e.b.b.e0;
import n.e.b.b.k0;
import n.e.b.b.k1;
import n.e.b.b.m0;
import n.e.b.b.q0;
import n.e.b.b.w0;
import n.e.b.b.x0;
import n.e.b.b.z1.a0;
import n.e.b.b.z1.b0;
import n.e.b.b.z1.f0;

import t.d0;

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
            // Cleared before any other step, so the activity treats the player as not ready while
            // the source is rebuilt.
            this.activity.isReady = false;
            ActivityVideoPlayerBinding binding = this.activity.binding;
            if (binding == null) {
                s.m.b.i.k("binding");
                throw null;
            }
            // Stop the current page and load about:blank so the server page stops running once the
            // native player takes over.
            binding.webView.stopLoading();
            WebView webView = binding.webView;
            s.m.b.i.d(webView, "webView");
            webView.setVisibility(8);
            binding.webView.loadUrl("about:blank");
            FrameLayout frameLayout = VideoPlayerActivity.getBinding(this.activity).exoPlayerFrameLayout;
            s.m.b.i.d(frameLayout, "binding.exoPlayerFrameLayout");
            frameLayout.setVisibility(0);
            VideoPlayerActivity videoPlayerActivity = this.activity;
            Objects.requireNonNull(videoPlayerActivity);
            Uri uri = video2.component1();
            Map<String, String> map = video2.component2();
            List<t.o_2> videoCookies = video2.component3();
            ActivityVideoPlayerBinding binding2 = videoPlayerActivity.binding;
            if (binding2 == null) {
                s.m.b.i.k("binding");
                throw null;
            }
            ViewGroup viewGroup = binding2.loadingView.videoLoading;
            s.m.b.i.d(viewGroup, "binding.loadingView.videoLoading");
            viewGroup.setVisibility(8);
            String uriPathString = uri.toString();
            s.m.b.i.d(uriPathString, "uri.toString()");
            String contentType;
            // The format is guessed from a substring anywhere in the URL, not only its extension:
            // "mpd" maps to DASH, else "m3u8" to HLS, else no type and a progressive source.
            if (s.r.e.c(uriPathString, "mpd", false, 2)) {
                contentType = "application/dash+xml";
            } else {
                String uriPathString2 = uri.toString();
                s.m.b.i.d(uriPathString2, "uri.toString()");
                if (s.r.e.c(uriPathString2, "m3u8", false, 2)) {
                    contentType = "application/x-mpegURL";
                } else {
                    contentType = null;
                }
            }
            d0 okHttpClient = videoPlayerActivity.okHttpClient;
            if (okHttpClient == null) {
                s.m.b.i.k("okHttpClient");
                throw null;
            }
            // Clone the shared client so the headers and cookies of this video do not leak into
            // other requests.
            d0.a builder = okHttpClient.c();
            // The interceptor adds the headers that came with the video to each media request.
            VideoPlayerActivity.HeaderInterceptor headerInterceptor = videoPlayerActivity.new HeaderInterceptor(map);
            s.m.b.i.e(headerInterceptor, "interceptor");
            builder.c_3.add(headerInterceptor);
            // The cookie jar replaces the clone's jar, so only this video's cookies are sent.
            VideoPlayerActivity.CookieJarStore cookieStore = videoPlayerActivity.new CookieJarStore(videoCookies);
            s.m.b.i.e(cookieStore, "cookieJar");
            builder.j = cookieStore;
            n.e.b.b.u1.a.b dataSourceFactory = new n.e.b.b.u1.a.b(new d0(builder));
            q0.b builder2 = new q0.b();
            // A MIME type is set only when one was detected; otherwise it stays unset.
            if ((contentType == null || contentType.length() == 0 ? 1 : 0) == 0) {
                builder2.c = contentType;
            }
            builder2.b = uri;
            n.e.b.b.z1.k_2 mediaSource = null;
            String sourceDescription = null;
            if (contentType != null) {
                // Switch on the hash first, then equals() to confirm, so a hash collision cannot
                // pick the wrong branch.
                int hashCode = contentType.hashCode();
                if (hashCode != -979127466) {
                    if (hashCode == 64194685 && contentType.equals("application/dash+xml")) {
                        DashMediaSource.Factory factory = new DashMediaSource.Factory(dataSourceFactory);
                        q0 mediaItem = builder2.a();
                        Objects.requireNonNull(mediaItem.b);
                        n.e.b.b.z1.q0.j.c manifestParser = new n.e.b.b.z1.q0.j.c();
                        // Stream keys on the media item win over the factory defaults; when the
                        // item has none, the defaults are used and copied onto the item.
                        List<n.e.b.b.y1.c> list = mediaItem.b.d.isEmpty() ? factory.g : mediaItem.b.d;
                        n.e.b.b.d2.v_2.a parser = manifestParser;
                        if (!list.isEmpty()) {
                            parser = new n.e.b.b.y1.b<>(manifestParser, list);
                        }
                        Object obj = mediaItem.b.h;
                        if (mediaItem.b.d.isEmpty() && !list.isEmpty()) {
                            q0.b buildr = mediaItem.a();
                            buildr.b(list);
                            mediaItem = buildr.a();
                        }
                        n.e.b.b.z1.q0.c.a factory2 = factory.a;
                        n.e.b.b.z1.p_2 loaderFactory = factory.d;
                        n.e.b.b.t1.s_2 drmSessionManager = factory.b.a(mediaItem);
                        n.e.b.b.d2.t_2 loadErrorPolicy = factory.e;
                        long targetOffsetMs = factory.f;
                        // The manifest URI slot is null, so the DASH source loads its manifest
                        // from the media item.
                        mediaSource = new DashMediaSource(mediaItem, null, factory.c, parser, factory2, loaderFactory, drmSessionManager, loadErrorPolicy, targetOffsetMs, false, null);
                        sourceDescription = "DashMediaSource.Factory(\u2026Source(mediaItem.build())";
                    }
                } else if (contentType.equals("application/x-mpegURL")) {
                    HlsMediaSource.Factory factory3 = new HlsMediaSource.Factory(dataSourceFactory);
                    q0 mediaItem2 = builder2.a();
                    Objects.requireNonNull(mediaItem2.b);
                    n.e.b.b.z1.r0.u.i parserFactory = factory3.d;
                    List<n.e.b.b.y1.c> list2 = mediaItem2.b.d.isEmpty() ? factory3.i : mediaItem2.b.d;
                    n.e.b.b.z1.r0.u.i factory4 = parserFactory;
                    if (!list2.isEmpty()) {
                        factory4 = new n.e.b.b.z1.r0.u.d(parserFactory, list2);
                    }
                    Object obj2 = mediaItem2.b.h;
                    if (mediaItem2.b.d.isEmpty() && !list2.isEmpty()) {
                        q0.b buildr2 = mediaItem2.a();
                        buildr2.b(list2);
                        mediaItem2 = buildr2.a();
                    }
                    n.e.b.b.z1.r0.j_2 hlsDataSourceFactory = factory3.a_4;
                    n.e.b.b.z1.r0.k_2 extractorFactory = factory3.c_3;
                    n.e.b.b.z1.p_2 hlsLoaderFactory = factory3.f;
                    n.e.b.b.t1.s_2 hlsDrmSessionManager = factory3.b.a(mediaItem2);
                    n.e.b.b.d2.t_2 hlsLoadErrorPolicy = factory3.g;
                    HlsPlaylistTracker.a trackerFactory = factory3.e;
                    n.e.b.b.z1.r0.j_2 dataSourceFactory2 = factory3.a_4;
                    Objects.requireNonNull((n.e.b.b.z1.r0.u.a) trackerFactory);
                    n.e.b.b.z1.r0.u.c hlsPlaylistTracker = new n.e.b.b.z1.r0.u.c(dataSourceFactory2, hlsLoadErrorPolicy, factory4);
                    int metadataType = factory3.h;
                    mediaSource = new HlsMediaSource(mediaItem2, hlsDataSourceFactory, extractorFactory, hlsLoaderFactory, hlsDrmSessionManager, hlsLoadErrorPolicy, hlsPlaylistTracker, false, metadataType, false, null);
                    sourceDescription = "HlsMediaSource.Factory(o\u2026Source(mediaItem.build())";
                }
            }
            // Reached for no type, and also when a DASH or HLS type matched no branch, so a source
            // always exists below.
            if (mediaSource == null) {
                // Neither DASH nor HLS: play as a progressive stream
                n.e.b.b.v1.f extractorsFactory = new n.e.b.b.v1.f();
                b0 factory5 = new b0();
                n.e.b.b.d2.s_2 progressiveLoadErrorPolicy = new n.e.b.b.d2.s_2();
                q0 mediaItem3 = builder2.a();
                Objects.requireNonNull(mediaItem3.b);
                Object obj3 = mediaItem3.b.h;
                n.e.b.b.t1.s_2 progressiveDrmSessionManager = factory5.a(mediaItem3);
                // The last argument is the continue-loading interval in bytes: 1048576 = 1024 *
                // 1024, i.e. 1 MiB.
                mediaSource = new f0(mediaItem3, dataSourceFactory, extractorsFactory, progressiveDrmSessionManager, progressiveLoadErrorPolicy, 1048576);
                sourceDescription = "ProgressiveMediaSource.F\u2026Source(mediaItem.build())";
            }
            s.m.b.i.d(mediaSource, sourceDescription);
            k1 player = videoPlayerActivity.player;
            if (player == null) {
                s.m.b.i.k("player");
                throw null;
            }
            player.s();
            Objects.requireNonNull(player.l);
            k0 internalPlayer = player.c_3;
            Objects.requireNonNull(internalPlayer);
            // The new source replaces the whole playlist: existing entries are removed and one
            // item is added at index 0.
            List singletonList = Collections.singletonList(mediaSource);
            singletonList.size();
            for (int i = 0; i < singletonList.size(); i++) {
                Objects.requireNonNull((a0) singletonList.get(i));
            }
            internalPlayer.c();
            internalPlayer.X0();
            // Count of pending operations, raised before the change is sent to the playback thread
            // and lowered when it is acknowledged.
            internalPlayer.t++;
            if (!internalPlayer.l.isEmpty()) {
                internalPlayer.j(0, internalPlayer.l.size());
            }
            ArrayList arrayList = new ArrayList();
            for (int i2 = 0; i2 < singletonList.size(); i2++) {
                w0.c holder = new w0.c((a0) singletonList.get(i2), internalPlayer.m);
                arrayList.add(holder);
                internalPlayer.l.add(i2 + 0, new k0.a(holder.b, holder.a.n_3));
            }
            internalPlayer.x = internalPlayer.x.d(0, arrayList.size());
            d1 timeline = new d1(internalPlayer.l, internalPlayer.x);
            // Start window -1 with an unset position means "use the default position"; it is
            // rejected only when it falls outside a non-empty timeline.
            if (!timeline.q() && -1 >= timeline.e) {
                throw new IllegalSeekPositionException(timeline, -1, -9223372036854775807L);
            }
            int periodIndexFromWindowPosition = timeline.a(internalPlayer.s);
            x0 maskedPlaybackInfo = internalPlayer.f(internalPlayer.y, timeline, internalPlayer.d(timeline, periodIndexFromWindowPosition, -9223372036854775807L));
            int playbackState = maskedPlaybackInfo.d;
            // State 1 is idle and stays; otherwise 4 (ended) for an empty or out-of-range
            // timeline, else 2 (buffering).
            if (periodIndexFromWindowPosition != -1 && playbackState != 1) {
                playbackState = (timeline.q() || periodIndexFromWindowPosition >= timeline.e) ? 4 : 2;
            }
            x0 playbackInfo2 = maskedPlaybackInfo.g(playbackState);
            // Message 17 hands the new sources to the internal player thread; the masked state is
            // published right after so listeners see the change at once.
            internalPlayer.g.m.b(17, new m0.a(arrayList, internalPlayer.x, periodIndexFromWindowPosition, e0.a(-9223372036854775807L), null)).sendToTarget();
            internalPlayer.m(playbackInfo2, false, 4, 0, 1, false);
            k1 playerToPrepare = videoPlayerActivity.player;
            if (playerToPrepare == null) {
                s.m.b.i.k("player");
                throw null;
            }
            playerToPrepare.Z();
            k1 playerToSeek = videoPlayerActivity.player;
            if (playerToSeek == null) {
                s.m.b.i.k("player");
                throw null;
            }
            long savedPosition = videoPlayerActivity.savedPosition;
            // Seek in the current window to the position saved when a server was chosen, so
            // playback resumes there and does not restart.
            playerToSeek.A0(playerToSeek.U0(), savedPosition);
            k1 playerToStart = videoPlayerActivity.player;
            if (playerToStart == null) {
                s.m.b.i.k("player");
                throw null;
            }
            // Playing starts only after prepare and seek, so the first frames come from the saved
            // position.
            playerToStart.v0(true);
        }
    }
}
