/*
 * Stand-in for ExoPlayer 2's SimpleExoPlayer (ExoPlayer is not rebuilt here): it takes one media
 * source, prepares it by opening its URI on a loader thread (buffering, then ready, or idle with an
 * error), keeps the play-when-ready flag and a position that runs while it plays, and renders
 * nothing. Listeners are called on the looper the player was built on.
 */
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    private final Handler handler;
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    @Nullable private MediaSource mediaSource;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private long positionMs;
    private long positionSetAtMs;
    /** Raised on every source or state change, so that a load that finishes late is dropped. */
    private int generation;

    protected SimpleExoPlayer(Builder builder) {
        handler = new Handler(builder.looper);
    }

    public static final class Builder {
        private final Looper looper;

        public Builder(Context context) {
            Looper current = Looper.myLooper();
            looper = current != null ? current : Looper.getMainLooper();
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(this);
        }
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    /** Replaces the playlist with this source, from its start; a player that is not idle prepares it at once. */
    public void setMediaSource(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
        generation++;
        positionMs = 0;
        positionSetAtMs = SystemClock.elapsedRealtime();
        if (playbackState != STATE_IDLE) {
            load();
        }
    }

    public void prepare() {
        if (playbackState != STATE_IDLE) {
            return;
        }
        if (mediaSource == null) {
            setState(STATE_ENDED);
        } else {
            load();
        }
    }

    private void load() {
        setState(STATE_BUFFERING);
        int loading = ++generation;
        MediaSource source = mediaSource;
        new Thread(() -> {
            IOException error = null;
            try {
                source.prepareSource();
            } catch (IOException e) {
                error = e;
            }
            IOException failure = error;
            handler.post(() -> {
                if (loading != generation) {
                    return;
                }
                if (failure != null) {
                    setState(STATE_IDLE);
                    for (EventListener listener : listeners) {
                        listener.onPlayerError(ExoPlaybackException.createForSource(failure));
                    }
                } else {
                    setState(STATE_READY);
                }
            });
        }, "ExoPlayer:Loader").start();
    }

    /** The playlist holds one item at most, so every seek is within window 0. */
    public void seekTo(int windowIndex, long positionMs) {
        this.positionMs = Math.max(0, positionMs);
        positionSetAtMs = SystemClock.elapsedRealtime();
    }

    public int getCurrentWindowIndex() {
        return 0;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        positionMs = getCurrentPosition();
        positionSetAtMs = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public long getCurrentPosition() {
        boolean playing = playWhenReady && playbackState == STATE_READY;
        // Nothing is played, so the position grows with no bound and READY never turns to ENDED,
        // unlike ExoPlayer, which ends at the media's duration.
        return playing ? positionMs + SystemClock.elapsedRealtime() - positionSetAtMs : positionMs;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Nullable
    public MediaItem getCurrentMediaItem() {
        return mediaSource == null ? null : mediaSource.getMediaItem();
    }

    /** Stops loading and playing; the source and position stay unless reset is true. */
    public void stop(boolean reset) {
        generation++;
        setState(STATE_IDLE);
        if (reset) {
            mediaSource = null;
            positionMs = 0;
        }
    }

    public void release() {
        generation++;
        listeners.clear();
        mediaSource = null;
        playbackState = STATE_IDLE;
    }

    private void setState(int state) {
        if (state == playbackState) {
            return;
        }
        positionMs = getCurrentPosition();
        positionSetAtMs = SystemClock.elapsedRealtime();
        playbackState = state;
        for (EventListener listener : listeners) {
            listener.onPlaybackStateChanged(state);
        }
    }
}
