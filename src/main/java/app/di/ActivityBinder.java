/*
 * Declares one callback that takes a video player activity to bind to.
 */
package app.di;

import com.quaviro.pandora.VideoPlayerActivity;

public interface ActivityBinder {
    void bindTo(VideoPlayerActivity activity);
}
