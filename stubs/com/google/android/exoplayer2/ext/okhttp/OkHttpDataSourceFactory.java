/*
 * Stand-in for ExoPlayer's OkHttp extension data source factory (ExoPlayer is not rebuilt here):
 * its data sources open the URI with a GET through the given OkHttp call factory, so the client's
 * interceptors and cookie jar take part; a response that is not 2xx fails the open.
 */
package com.google.android.exoplayer2.ext.okhttp;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public final class OkHttpDataSourceFactory implements DataSource.Factory {
    private final Call.Factory callFactory;

    public OkHttpDataSourceFactory(Call.Factory callFactory) {
        this.callFactory = callFactory;
    }

    @Override
    public DataSource createDataSource() {
        return new DataSource() {
            private Response response;

            @Override
            public long open(DataSpec dataSpec) throws IOException {
                response = callFactory.newCall(new Request.Builder().url(dataSpec.uri.toString()).build()).execute();
                if (!response.isSuccessful()) {
                    int code = response.code();
                    close();
                    // A plain IOException here, unlike ExoPlayer, which throws its
                    // InvalidResponseCodeException carrying the code.
                    throw new IOException("Response code: " + code);
                }
                return response.body().contentLength();
            }

            @Override
            public void close() {
                if (response != null) {
                    response.close();
                    response = null;
                }
            }
        };
    }
}
