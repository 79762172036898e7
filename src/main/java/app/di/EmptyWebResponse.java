/*
 * A WebResourceResponse with no body that reports status 404; VideoWebViewClient returns it for
 * requests the WebView should not load.
 */
package app.di;

import android.webkit.WebResourceResponse;

import java.io.InputStream;

/**
 * Class that represents an empty web response.
 */
public final class EmptyWebResponse extends WebResourceResponse {

  public EmptyWebResponse(String mimeType, String encoding, InputStream data) {
    // The data argument is discarded, and getData still returns null.
    super(mimeType, encoding, null);
  }

  @Override
  public InputStream getData() {
    return null;
  }

  @Override
  public int getStatusCode() {
    return 404;
  }
}
