/*
 * Stand-in for ExoPlayer 2's MediaSource (ExoPlayer is not rebuilt here): a media item the player
 * can prepare.
 */
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

import java.io.IOException;

public interface MediaSource {
    MediaItem getMediaItem();

    /**
     * The stand-in's whole preparation, run off the main thread: opens the item's URI (the DASH or
     * HLS manifest, or the progressive stream) through the source's data source; nothing is parsed.
     */
    void prepareSource() throws IOException;
}
