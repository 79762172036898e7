/*
 * Holds the one required "episode" argument of the video player screen and rebuilds it from a
 * navigation Bundle. fromBundle checks that the key exists, that the episode type can be stored in
 * a Bundle and that the value is non-null, throwing a different exception for each failure.
 * Equality, hashing and toString all derive from the wrapped episode.
 */
package app.di;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaviro.pandora.data.models.content.episode.WatchedEpisodeMap;

import java.io.Serializable;

/**
 * Arguments for VideoPlayerActivity
 *
 * @property episode EpisodeMap of episode that will be played in the player
 */
public final class VideoPlayerArgs implements NavArgs {
    public final WatchedEpisodeMap episodeMap;

    public VideoPlayerArgs(WatchedEpisodeMap episode) {
        s.m.b.i.e(episode, "episode");
        this.episodeMap = episode;
    }

    public static final VideoPlayerArgs fromBundle(Bundle bundle) {
        s.m.b.i.e(bundle, "bundle");
        // The bundle needs this class loader to unmarshal the app's own Parcelable or Serializable
        // types.
        bundle.setClassLoader(VideoPlayerArgs.class.getClassLoader());
        if (bundle.containsKey("episode")) {
            // This checks the class itself, not the stored value, so it has the same outcome on
            // every call.
            if (Parcelable.class.isAssignableFrom(WatchedEpisodeMap.class) || Serializable.class.isAssignableFrom(WatchedEpisodeMap.class)) {
                // A key that is present but holds null reaches the non-null exception below, not
                // the missing-key one.
                WatchedEpisodeMap episode = (WatchedEpisodeMap) bundle.get("episode");
                if (episode != null) {
                    return new VideoPlayerArgs(episode);
                }
                throw new IllegalArgumentException("Argument \"episode\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(WatchedEpisodeMap.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"episode\" is missing and does not have an android:defaultValue");
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof VideoPlayerArgs) && s.m.b.i.a(this.episodeMap, ((VideoPlayerArgs) obj).episodeMap);
        }
        return true;
    }

    public int hashCode() {
        WatchedEpisodeMap watchedEpisodeMap = this.episodeMap;
        if (watchedEpisodeMap != null) {
            return watchedEpisodeMap.hashCode();
        }
        // A null episode hashes to 0.
        return 0;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("VideoPlayerActivityArgs(episode=");
        builder.append(this.episodeMap);
        builder.append(")");
        return builder.toString();
    }
}
