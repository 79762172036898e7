/*
 * Watches the requests of one embedded video page and captures the first request that points at
 * the source's media. Ad requests get an EmptyWebResponse, and so does every request after a
 * capture; static files and other requests load normally. A capture posts a Video to
 * activity.videoLiveData, built from the request URI, optional headers, the cookies copied from
 * CookieManager into activity.cookieStore, and the source name. requestHandled links the
 * callbacks: onPageStarted clears it and a capture sets it.
 */
package app.di;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quaviro.pandora.VideoPlayerActivity;
import com.quaviro.pandora.data.models.content.video.Video;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import androidx.lifecycle.MutableLiveData;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import org.jetbrains.annotations.NotNull;

public final class VideoWebViewClient extends WebViewClient {

  public final VideoPlayerActivity activity;
  public final String pageUrl;
  public final String source;
  public final Regex staticFilePattern = new Regex("css|js|html|woff|ttf|jpeg|png");
  public final Regex adPattern = new Regex("adverdata|advert|mc.yandex.ru|ad.mail.ru|admetric");
  /**
   * Becomes true once a media request has been captured, and while it is true every intercepted
   * request is answered empty.
   */
  public boolean requestHandled;
  public final String cacheHost = "vidcache.net";
  public final String tokenParam = "token=";
  public final String videoPath = "get_video";
  public final String storagePath = "download/storage";
  public final String dashManifest = "stream.mpd";
  public final String hlsManifest = "video.m3u8";
  public final String uploadPath = "api/files/videos";
  /** Part of the url that marks the video request of the current source. */
  public final String requiredSubstring;

  @NotNull
  public final List<Cookie> loadCookies(@NotNull String url) {
    Uri uri = Uri.parse(url);
    String cookies = CookieManager.getInstance().getCookie(url);
    if (cookies != null) {
      List<String> cookieList = StringsKt.split(cookies, new String[]{";"}, false, 0);
      HttpUrl parsedUrl = HttpUrl.parse(url);
      if (parsedUrl != null) {
        List<Cookie> cookieObjects = new ArrayList<>();
        for (String cookieString : cookieList) {
          Cookie cookie = Cookie.parse(parsedUrl, cookieString);
          if (cookie != null) {
            cookieObjects.add(cookie);
          }
        }
        String host = uri.getHost();
        // Throws if the URL has no host, because the store is keyed by host.
        Intrinsics.checkNotNull(host);
        activity.cookieStore.put(host, cookieObjects);
      }
    }
    List<Cookie> cookieObjects = activity.cookieStore.get(uri.getHost());
    if (cookieObjects == null) {
      cookieObjects = CollectionsKt.emptyList();
    }
    return cookieObjects;
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    // Clearing the flag lets each new page load capture its own media request.
    this.requestHandled = false;
    if (activity.isReady) {
      ViewGroup videoLoading = VideoPlayerActivity.getBinding(activity).loadingView.videoLoading;
      videoLoading.setVisibility(View.VISIBLE);
    }
  }

   @Override
  public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
    if (requestHandled) {
      return emptyResponse();
    }
    Map<String, String> headers = null;
    WebResourceResponse response = null;
    if (request != null) {
      Uri reqUri = request.getUrl();
        if (reqUri != null) {
          String urlString = reqUri.toString();
          if (urlString != null) {
            if (this.adPattern.containsMatchIn(request.getUrl().toString())) {
              response = emptyResponse();
              return response;
            }
            String urlTail = urlString;
            boolean isShort = urlTail.length() <= 8;
            if (isShort) {
              urlTail = urlTail.substring(0);
            } else {
              urlTail = urlTail.substring(urlTail.length() - 8);
            }
            boolean isStaticFile = staticFilePattern.containsMatchIn(urlTail);
            if (isStaticFile) {
              response = null;
            } else {
              // A null requiredSubstring, which unknown sources get, means no request is ever
              // captured.
              if (this.requiredSubstring != null && StringsKt.contains(urlString, this.requiredSubstring, false)) {
                // The flag is set before the Video is built, so any request intercepted after this
                // point gets the empty response.
                this.requestHandled = true;
                List<Cookie> cookies = loadCookies(urlString);
                Uri uri = request.getUrl();
                // Request headers are attached only when a source name was given; otherwise the
                // Video gets null headers.
                if (!Intrinsics.areEqual(this.source, "")) {
                  headers = request.getRequestHeaders();
                }
                Log.d(this.activity.appTag + "FOUND", "Required string with pattern '" + this.requiredSubstring + "' found");
                Uri uri2 = request.getUrl();
                Iterable pathSegments = uri2.getPathSegments();
                Iterator iterator = pathSegments.iterator();
                while (iterator.hasNext()) {
                  Log.d(this.activity.appTag + "PATH", (String) iterator.next());
                }
                MutableLiveData<Video> videoData = this.activity.videoLiveData;
                // postValue is used because shouldInterceptRequest runs on a WebView background
                // thread, where setValue would throw.
                videoData.postValue(new Video(uri, headers, cookies, this.source));
                // The captured request is itself answered empty, so the page does not fetch the
                // media.
                response = emptyResponse();
                return response;
              }
              response = null;
            }
          }
        }
      }
    return response;
  }

  public final WebResourceResponse emptyResponse() {
    WebResourceResponse EMPTY_RESPONSE = new EmptyWebResponse("", "", null);
    return EMPTY_RESPONSE;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    // Hides the loading view whether or not onPageStarted showed it, then copies the page's
    // cookies into the store.
    ViewGroup videoLoading = VideoPlayerActivity.getBinding(activity).loadingView.videoLoading;
    videoLoading.setVisibility(View.GONE);
    if(url != null) {
      loadCookies(url);
    }
  }


  /**
   * Blocks navigation to any url other than the page url.
   */
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // Returning true cancels the load, so only a URL exactly equal to pageUrl goes ahead; a
    // redirect to the same page with a changed query is blocked.
    return !Intrinsics.areEqual(pageUrl, url);
  }


  /**
   * Maps the source name to the URL fragment that marks its media request, for example "Stape" to
   * "get_video"; names not listed leave requiredSubstring null.
   */
  public VideoWebViewClient(VideoPlayerActivity activity, String pageUrl, String source) {
    this.activity = activity;
    this.pageUrl = pageUrl;
    this.source = source;
    if (Intrinsics.areEqual(source, "YourUpload")) {
      requiredSubstring = "vidcache.net";
    } else if (Intrinsics.areEqual(source, "Fembed")) {
      requiredSubstring = "token=";
    } else if (Intrinsics.areEqual(source, "Stape")) {
      requiredSubstring = "get_video";
    } else if (Intrinsics.areEqual(source, "")) {
      requiredSubstring = "download/storage";
    } else if (Intrinsics.areEqual(source, "Maru")) {
      requiredSubstring = "stream.mpd";
    } else if (Intrinsics.areEqual(source, "")) {
      requiredSubstring = "video.m3u8";
    } else if (Intrinsics.areEqual(source, "Netu")) {
      requiredSubstring = "api/files/videos";
    } else {
      requiredSubstring = null;
    }
  }
}
