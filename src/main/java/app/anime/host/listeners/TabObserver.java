package app.anime.host.listeners;

import com.quaviro.pandora.ui_fragments.anime_host.AnimeHostFragment;

import java.util.Objects;

import l.r.z;

import app.anime.viewmodels.CommentLiveDataHolder;

/**
 * The anime screen's observers of the shared comment events: variant 0 takes the id of the review
 * just saved (fetched and pinned first), variant 1 the id of a comment just deleted (taken off the
 * list). Null values are ignored, and any other variant throws NullPointerException.
 */
public final class TabObserver<T> implements z {
    public final Object target;
    public final int variant;

    @Override
    public final void d(Object t) {
        int i = this.variant;
        if (i == 0) {
            String ep = (String) t;
            if (ep != null) {
                ((AnimeHostFragment) this.target).getAnimeDetailViewModel().getAddedComment(ep, true);
                CommentLiveDataHolder holder = ((AnimeHostFragment) this.target).episodeEvents;
                Objects.requireNonNull(holder);
                // The holder is only null-checked. The reset goes through the static savedReviewId
                // field.
                CommentLiveDataHolder.savedReviewId.setValue(null);
            }
        } else if (i != 1) {
            throw null;
        } else {
            String tab = (String) t;
            if (tab != null) {
                ((AnimeHostFragment) this.target).getAnimeDetailViewModel().removeComment(tab);
                ((AnimeHostFragment) this.target).episodeEvents.clearDeletedCommentId();
            }
        }
    }

    public TabObserver(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }
}
