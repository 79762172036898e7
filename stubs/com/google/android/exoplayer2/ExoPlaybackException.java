/*
 * Stand-in for ExoPlayer 2's ExoPlaybackException (ExoPlayer is not rebuilt here): a source that
 * could not be loaded.
 */
package com.google.android.exoplayer2;

import java.io.IOException;

public final class ExoPlaybackException extends Exception {
    private ExoPlaybackException(IOException cause) {
        super(cause);
    }

    public static ExoPlaybackException createForSource(IOException cause) {
        return new ExoPlaybackException(cause);
    }
}
