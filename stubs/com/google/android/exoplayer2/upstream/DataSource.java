/*
 * Stand-in for ExoPlayer 2's DataSource (ExoPlayer is not rebuilt here): opens and closes a
 * resource; nothing is read or decoded.
 */
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

public interface DataSource {
    /** Opens the resource and returns its length, or -1 when unknown. */
    long open(DataSpec dataSpec) throws IOException;

    void close() throws IOException;

    interface Factory {
        DataSource createDataSource();
    }
}
