/*
 * Stand-in for ExoPlayer 2's BaseMediaSource (ExoPlayer is not rebuilt here): the item and the data
 * source factory that the DASH, HLS and progressive sources share.
 */
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.Objects;

public abstract class BaseMediaSource implements MediaSource {
    private final MediaItem mediaItem;
    private final DataSource.Factory dataSourceFactory;

    protected BaseMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory) {
        this.mediaItem = Objects.requireNonNull(mediaItem);
        Objects.requireNonNull(mediaItem.playbackProperties);
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override
    public void prepareSource() throws IOException {
        DataSource dataSource = dataSourceFactory.createDataSource();
        try {
            dataSource.open(new DataSpec(mediaItem.playbackProperties.uri));
        } finally {
            dataSource.close();
        }
    }
}
