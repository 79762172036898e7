/*
 * Drives VideoPlayerActivity's playback rules in Robolectric without running its onCreate: the
 * test fills in the activity's binding, player and OkHttp client itself, then feeds its observers
 * and its web view client directly. One test hands a Video straight to the player path and checks
 * the MIME type chosen, the headers and cookies actually sent, the resumed position and which view
 * is shown. Another calls VideoWebViewClient's request callbacks, which block ads, let ordinary
 * page requests through and, on the server's video request, publish a Video on
 * activity.videoLiveData. The last selects servers through VideoPlayerViewModel and checks that
 * the player stops and the web view opens each server's page.
 */
package com.quaviro.pandora

import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import androidx.lifecycle.SavedStateHandle
import app.comments.ServerRepository
import app.di.EmptyWebResponse
import app.di.EpisodeServerObserver
import app.di.VideoObserver
import app.di.VideoWebViewClient
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.quaviro.pandora.data.models.content.episode.EpisodeServer
import com.quaviro.pandora.data.models.content.episode.WatchedEpisodeMap
import com.quaviro.pandora.data.models.content.video.Video
import com.quaviro.pandora.databinding.ActivityVideoPlayerBinding
import com.quaviro.pandora.testing.TestBackend
import com.quaviro.pandora.testing.TestBackend.await
import com.quaviro.pandora.viewmodels.VideoPlayerViewModel
import com.squareup.moshi.Moshi
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.delay
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The player's own rules, on an activity that is not created (its Hilt component comes with AppComponent):
 * the fields its onCreate would set are set here, and the observers and the web view client run on it.
 */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {
    /**
     * Every request the activity's client sends, in order; a CopyOnWriteArrayList because the
     * interceptor may add from OkHttp's threads while the test thread reads.
     */
    private val requests = CopyOnWriteArrayList<Request>()
    /**
     * The binding wraps a layout inflated with no parent, so the visibility checks below read
     * these detached views.
     */
    private val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java).get().apply {
        binding = ActivityVideoPlayerBinding.bind(layoutInflater.inflate(R.layout.activity_video_player, null))
        // A real ExoPlayer built on this activity; its playbackState and currentPosition are what
        // the first test polls.
        player = SimpleExoPlayer.Builder(this).build()
        // Network interceptors see each request as sent: after the app's interceptors and the cookie jar.
        okHttpClient = OkHttpClient.Builder().addNetworkInterceptor { requests += it.request(); it.proceed(it.request()) }.build()
    }
    /**
     * Root URL of the local content server; test paths are appended to it with no separator.
     */
    private lateinit var base: String

    @Before
    fun setUp() {
        // reset() starts the server on its first use, and starting it is what sets the system
        // property read on the next line.
        TestBackend.reset()
        base = System.getProperty("pandora.api.url")!!
    }

    /**
     * Polls done every 5 ms in a coroutine on the main dispatcher while TestBackend.run turns the
     * main looper, so player callbacks posted there keep arriving; TestBackend gives up after 10
     * s.
     */
    private fun waitFor(done: () -> Boolean) = TestBackend.run { while (!done()) delay(5) }

    /**
     * A minimal WebResourceRequest in which only the URL and the headers vary: always a GET, never
     * for the main frame, with no redirect and no gesture.
     */
    private fun request(url: String, headers: Map<String, String> = emptyMap()) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = headers
    }

    @Test
    fun theVideoPlaysAsDashHlsOrProgressiveByItsUrlWithThePagesHeadersAndCookies() {
        val player = activity.player
        // Each video must resume here or later; the assertion allows playback to have moved past
        // 42 000 ms by the time it is read.
        activity.savedPosition = 42_000
        // The type is read from anywhere in the URL, not only its extension.
        for ((path, type) in listOf("img/ep3/stream.mpd" to "application/dash+xml", "img/ep3/master.m3u8?t=1" to "application/x-mpegURL",
                "img/ep3/video.mp4" to null, "img/mpd-archive/video.mp4" to "application/dash+xml")) {
            // Each URL gets a session cookie scoped to its own host and, below, a Referer pointing
            // at an embed page on the same server.
            val url = base + path
            val cookie = Cookie.parse(url.toHttpUrl(), "session=abc")!!
            // The Video carries the URL, the Referer, the cookie and a server title; isReady is
            // checked to be false right after it is handed over.
            VideoObserver<Video>(activity).d(Video(Uri.parse(url), mapOf("Referer" to "${base}embed/x"), listOf(cookie), "Maru"))
            assertFalse(activity.isReady)
            // Returns only once the local server has answered the media request and the player is
            // ready.
            waitFor { player.playbackState == Player.STATE_READY }

            // Worked case: "img/mpd-archive/video.mp4" ends in .mp4 yet gets the DASH type because
            // "mpd" occurs in its path; the plain .mp4 gets null, leaving ExoPlayer to infer the
            // format.
            assertEquals(type, player.currentMediaItem!!.playbackProperties!!.mimeType)
            // The newest captured request is the media request, so its URL, Referer and Cookie
            // show what the player's own client sent.
            val sent = requests.last()
            assertEquals(url, sent.url.toString())
            assertEquals("${base}embed/x", sent.header("Referer"))
            assertEquals("session=abc", sent.header("Cookie"))
            assertTrue(player.playWhenReady)
            assertTrue(player.currentPosition >= 42_000)
            // Once playing, the web view is hidden and the player's frame is shown.
            assertEquals(View.GONE, activity.binding.webView.visibility)
            assertEquals(View.VISIBLE, activity.binding.exoPlayerFrameLayout.visibility)
        }
        // The shared client itself gets neither the headers nor the cookies.
        assertTrue(activity.okHttpClient.interceptors.isEmpty())
    }

    @Test
    fun theWebViewClientHandsOnTheServersVideoRequestOnceAndBlocksAds() {
        // The embed page the client is built for; navigation to it stays inside the web view.
        val page = base + "embed/moonmilk-caravan-3-stape"
        // Its URL contains get_video, which the third test shows is the substring required for
        // this server title.
        val video = base + "stream/get_video?id=3&token=t"
        // The cookie is put into the platform CookieManager; the Video found below comes back with
        // exactly this cookie.
        CookieManager.getInstance().setCookie(video, "session=abc")
        val client = VideoWebViewClient(activity, page, "Stape")

        // An ad host is answered with a 404 rather than null, so the web view never fetches it;
        // null, as in the next two lines, lets the web view load the request itself.
        assertEquals(404, client.shouldInterceptRequest(null, request("https://ad.mail.ru/banner?id=1"))!!.statusCode)
        assertNull(client.shouldInterceptRequest(null, request(base + "static/player.js")))
        assertNull(client.shouldInterceptRequest(null, request(base + "api/ping")))
        // false keeps loading the page URL in the web view; true for any other URL stops the web
        // view from loading it.
        assertFalse(client.shouldOverrideUrlLoading(null, page))
        assertTrue(client.shouldOverrideUrlLoading(null, "https://elsewhere.example/"))

        // The matching request gets an EmptyWebResponse, so the page receives nothing while the
        // Video goes to the activity.
        val response = client.shouldInterceptRequest(null, request(video, mapOf("Referer" to page)))
        assertTrue(response is EmptyWebResponse)
        // await turns the main looper until videoLiveData holds a non-null Video.
        val found = activity.videoLiveData.await()!!
        assertEquals(Uri.parse(video), found.uri)
        assertEquals(mapOf("Referer" to page), found.headers)
        assertEquals(listOf("session" to "abc"), found.cookies.map { it.name to it.value })
        assertEquals("Stape", found.server)
        // The same cookies are also kept in the activity's cookieStore under the local server's
        // host.
        assertEquals(found.cookies, activity.cookieStore["127.0.0.1"])
        // Once the video is found, the page loads nothing more, not even its scripts.
        assertTrue(client.shouldInterceptRequest(null, request(base + "static/player.js")) is EmptyWebResponse)

        // A server without a rule never hands a video on; an untitled one sends no headers.
        assertNull(VideoWebViewClient(activity, page, "Okru").shouldInterceptRequest(null, request(video)))
        // With an empty title the client still hands on this download URL, and the Video it
        // publishes has null headers even though the request carried a Referer.
        VideoWebViewClient(activity, page, "").shouldInterceptRequest(null, request(base + "download/storage/ep3", mapOf("Referer" to page)))
        // The filter skips the earlier Video still held by the LiveData, whose server title is not
        // empty.
        assertNull(activity.videoLiveData.await { it?.server == "" }!!.headers)
    }

    @Test
    fun theSelectedServerStopsThePlayerAndOpensItsPageInTheWebView() {
        // The episode in the SavedStateHandle is what the view model reads its servers for;
        // ServerRepository asks the local server through the test API client.
        val episode = WatchedEpisodeMap("ver/moonmilk-caravan-3", 3.0, "", null, null, null)
        val viewModel = VideoPlayerViewModel(SavedStateHandle(mapOf("episode" to episode)), ServerRepository(TestBackend.contentApi(), Moshi.Builder().build()))
        // The player is at 30 s before any server is chosen, so opening the first page must save
        // that position.
        activity.player.seekTo(0, 30_000)
        // observeForever keeps the observer active with no lifecycle owner, so the first selected
        // server reaches it at once.
        viewModel.selectedServer.observeForever(EpisodeServerObserver<EpisodeServer>(activity))

        val server = viewModel.selectedServer.await()!!
        val webView = shadowOf(activity.binding.webView)
        assertEquals(server.server_url, webView.lastLoadedUrl)
        val client = webView.webViewClient as VideoWebViewClient
        // The client is built for this page, with the server title and the substring its video URL
        // must contain.
        assertEquals(listOf(server.server_url, "Stape", "get_video"), listOf(client.pageUrl, client.source, client.requiredSubstring))
        assertEquals(30_000L, activity.savedPosition)
        // The player is stopped and its frame hidden, while the web view and the loading overlay
        // are shown.
        assertEquals(Player.STATE_IDLE, activity.player.playbackState)
        assertEquals(View.GONE, activity.binding.exoPlayerFrameLayout.visibility)
        assertEquals(View.VISIBLE, activity.binding.webView.visibility)
        assertEquals(View.VISIBLE, activity.binding.loadingView.videoLoading.visibility)

        // Picking another server remembers where the player was and opens that server's page.
        activity.player.seekTo(0, 50_000)
        // Choosing the last server again saves the position and opens that server's page; the new
        // client carries that server's title.
        viewModel.selectServer(viewModel.serverRepository.servers.value!!.last())
        assertEquals(50_000L, activity.savedPosition)
        assertEquals(viewModel.selectedServer.value!!.server_url, webView.lastLoadedUrl)
        assertEquals("MEGA", (webView.webViewClient as VideoWebViewClient).source)
    }
}
