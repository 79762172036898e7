package com.quaviro.pandora;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.di.AdViewListener;
import app.di.EpisodeServerObserver;
import app.di.FullscreenChromeClient;
import app.di.VideoObserver;
import app.di.VideoPlayerActivityBase;
import app.di.VideoPlayerArgs;
import app.di.VideoWebViewClient;

import coil.Coil;
import coil.request.ImageRequest;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.quaviro.pandora.data.models.content.episode.EpisodeServer;
import com.quaviro.pandora.data.models.content.episode.WatchedEpisodeMap;
import com.quaviro.pandora.data.models.content.video.Video;
import com.quaviro.pandora.databinding.ActivityVideoPlayerBinding;
import com.quaviro.pandora.viewmodels.VideoPlayerViewModel;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plays an episode (the "episode" extra). The selected server's page opens in the web view, whose
 * client picks the video request out of the page's traffic; the video then plays in the native
 * player with the headers and cookies the page used. Below the player, ZenleRenFragment lists the
 * servers and the episode's comments.
 */
public class VideoPlayerActivity extends VideoPlayerActivityBase {
    public ActivityVideoPlayerBinding binding;
    /** The app's shared client, set when AppComponent injects the activity. */
    public OkHttpClient okHttpClient;
    public SimpleExoPlayer player;
    /** The position the next video starts at: where the player was when another server was picked. */
    public long savedPosition;
    /** Whether the player has a video ready; cleared while a new source is built. */
    public boolean isReady;
    public InterstitialAd interstitialAd;
    /** The cookies of the server pages, by host. */
    public final Map<String, List<Cookie>> cookieStore = new HashMap<>();
    public final String appTag = "VideoPlayer";
    /** The video found on the server page. */
    public final MutableLiveData<Video> videoLiveData = new MutableLiveData<>();
    private VideoPlayerViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoPlayerBinding.bind(getLayoutInflater().inflate(R.layout.activity_video_player, null));
        setContentView(binding.getRoot());
        // The intent extras must carry the player arguments; the episode is read from them on
        // every creation, recreated or not.
        WatchedEpisodeMap episode = VideoPlayerArgs.fromBundle(getIntent().getExtras()).episodeMap;
        // A blank 16:9 frame until the preview arrives: the web view asks for it as its video poster.
        binding.loadingView.imgThumb.setImageDrawable(new BitmapDrawable(getResources(), Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888)));
        Coil.imageLoader(this).enqueue(new ImageRequest.Builder(this).data(episode.getEpisodePreview()).target(binding.loadingView.imgThumb).build());

        player = new SimpleExoPlayer.Builder(this).build();
        player.addListener(new PlayerStateListener());
        binding.exoPlayerView.setPlayer(player);
        WebSettings settings = binding.webView.getSettings();
        // The server pages run scripts and use DOM storage. With no gesture required, their video
        // can start, and its request reach the client, without a tap.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);

        // Scoped to the activity, so the selected server survives recreation.
        viewModel = new ViewModelProvider(this).get(VideoPlayerViewModel.class);
        viewModel.getSelectedServer().observe(this, new EpisodeServerObserver<EpisodeServer>(this));
        videoLiveData.observe(this, new VideoObserver<Video>(this));
        // Retry loads the selected server's page again.
        binding.errorLayout.retryButton.setOnClickListener(v -> {
            // Before any server is selected, retry does nothing.
            EpisodeServer server = viewModel.getSelectedServer().getValue();
            if (server != null) {
                viewModel.selectServer(server);
            }
        });

        // Only on first creation: after recreation the fragment manager restores the host itself,
        // and adding it again would stack a second one.
        if (savedInstanceState == null) {
            NavHostFragment host = NavHostFragment.create(R.navigation.video_player);
            // As the primary navigation fragment, the host's own back stack is popped before the
            // activity closes.
            getSupportFragmentManager().beginTransaction().replace(R.id.zenleRenContainer, host)
                    .setPrimaryNavigationFragment(host).commit();
        }
        String adUnitId = FirebaseRemoteConfig.getInstance().getString("player_interstitial_unit_id");
        InterstitialAd.load(this, adUnitId, new AdRequest.Builder().build(), new AdViewListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops, but the player and its position stay; onDestroy releases it.
        player.setPlayWhenReady(false);
    }

    /** The interstitial, once loaded, shows as the user leaves the player. */
    @Override
    public void onBackPressed() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
        // The activity finishes whether or not an ad was shown.
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The player and web view are released before super; neither may be used after this.
        player.release();
        binding.webView.destroy();
        super.onDestroy();
    }

    /**
     * Static accessors for the helpers that hold this activity.
     */
    public static ActivityVideoPlayerBinding getBinding(VideoPlayerActivity activity) {
        return activity.binding;
    }

    public static SimpleExoPlayer getPlayer(VideoPlayerActivity activity) {
        return activity.player;
    }

    public static void hidePlayer(VideoPlayerActivity activity) {
        activity.binding.exoPlayerFrameLayout.setVisibility(View.GONE);
    }

    public static void showWebView(VideoPlayerActivity activity) {
        activity.binding.errorLayout.getRoot().setVisibility(View.GONE);
        activity.binding.webView.setVisibility(View.VISIBLE);
    }

    /** Opens the server's page in the web view, whose client looks for the video of that server. */
    public static void loadServer(VideoPlayerActivity activity, String serverUrl, String serverTitle) {
        // A new client for each server, set before loadUrl so the page's first requests already
        // pass through it.
        activity.binding.webView.setWebViewClient(new VideoWebViewClient(activity, serverUrl, serverTitle));
        activity.binding.webView.setWebChromeClient(new FullscreenChromeClient(activity));
        activity.binding.webView.loadUrl(serverUrl);
    }

    /** Shows the loading view while the player buffers, and the error view when the video cannot be loaded. */
    final class PlayerStateListener implements Player.EventListener {
        @Override
        public void onPlaybackStateChanged(int state) {
            // Any state but READY clears the flag, ENDED and IDLE included.
            isReady = state == Player.STATE_READY;
            binding.loadingView.videoLoading.setVisibility(state == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            Log.e(appTag, "The video could not be loaded", error);
            // The player is left as is; retry on the error layout loads the server page again.
            binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /** Adds the headers the server page sent with the video request to each media request. */
    public final class HeaderInterceptor implements Interceptor {
        private final Map<String, String> headers;

        public HeaderInterceptor(Map<String, String> headers) {
            this.headers = headers;
        }

        @NonNull
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Request.Builder request = chain.request().newBuilder();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    if (header.getKey() != null && header.getValue() != null) {
                        // header() replaces any header of the same name, so the page's value wins
                        // over one already on the request.
                        request.header(header.getKey(), header.getValue());
                    }
                }
            }
            return chain.proceed(request.build());
        }
    }

    /** Sends the cookies of the server page with each media request, and keeps no others. */
    public final class CookieJarStore implements CookieJar {
        private final List<Cookie> cookies;

        public CookieJarStore(List<Cookie> cookies) {
            this.cookies = cookies;
        }

        @Override
        public void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> cookies) {
        }

        @NonNull
        @Override
        public List<Cookie> loadForRequest(@NonNull HttpUrl url) {
            // The same list goes with every URL, whatever its host.
            return cookies;
        }
    }
}
