/*
 * Pairs each of the fourteen fragments with one abstract injectX method and one final override of
 * a SourceBase method that only forwards to it. Because the overrides are final, a subclass
 * changes injection only by implementing the injectX methods. The overridden names differ by
 * fragment (inject, accept, injectFragment, attach), and among overloads of one name the
 * argument's static type picks the method, so a caller must use the name declared for that
 * fragment.
 */
package app.di;

import com.quaviro.pandora.ui_fragments.LikeListFragment;
import com.quaviro.pandora.ui_fragments.anime_collection.AnimeCollectionFragment;
import com.quaviro.pandora.ui_fragments.anime_explore.AnimeExploreFragment;
import com.quaviro.pandora.ui_fragments.anime_gallery.AnimeGalleryFragment;
import com.quaviro.pandora.ui_fragments.anime_host.AddReviewFragment;
import com.quaviro.pandora.ui_fragments.anime_host.AnimeHostFragment;
import com.quaviro.pandora.ui_fragments.anime_search.AnimeSearchFragment;
import com.quaviro.pandora.ui_fragments.app_options.AppOptionsFragment;
import com.quaviro.pandora.ui_fragments.reply_comments.ReplyCommentsFragment;
import com.quaviro.pandora.ui_fragments.social_host.SocialHostFragment;
import com.quaviro.pandora.ui_fragments.user_profile.ChangeUserName;
import com.quaviro.pandora.ui_fragments.user_profile.ChangeUserPhoto;
import com.quaviro.pandora.ui_fragments.user_profile.UserProfileFragment;
import com.quaviro.pandora.ui_fragments.video_player.ZenleRenFragment;

/**
 * The fragment component: each fragment's Hilt base asks its entry point to inject it, and the
 * component does so in its inject method for that fragment.
 */
public abstract class FragmentComponentBase extends SourceBase {
    /**
     * Implemented by the concrete component; in this class only the matching override calls each
     * one.
     */
    public abstract void injectChangeUserName(ChangeUserName fragment);

    public abstract void injectChangeUserPhoto(ChangeUserPhoto fragment);

    public abstract void injectAddReviewFragment(AddReviewFragment fragment);

    public abstract void injectAnimeCollectionFragment(AnimeCollectionFragment fragment);

    public abstract void injectAppOptionsFragment(AppOptionsFragment fragment);

    public abstract void injectLikeListFragment(LikeListFragment fragment);

    public abstract void injectAnimeSearchFragment(AnimeSearchFragment fragment);

    public abstract void injectSocialHostFragment(SocialHostFragment fragment);

    public abstract void injectZenleRenFragment(ZenleRenFragment fragment);

    public abstract void injectAnimeHostFragment(AnimeHostFragment fragment);

    public abstract void injectReplyCommentsFragment(ReplyCommentsFragment fragment);

    public abstract void injectAnimeExploreFragment(AnimeExploreFragment fragment);

    public abstract void injectUserProfileFragment(UserProfileFragment fragment);

    public abstract void injectAnimeGalleryFragment(AnimeGalleryFragment fragment);

    /**
     * inject is overloaded for ten fragments, so the argument must be typed as one of those
     * fragment classes for the call to resolve.
     */
    @Override
    public final void inject(ChangeUserName fragment) {
        injectChangeUserName(fragment);
    }

    @Override
    public final void inject(ChangeUserPhoto fragment) {
        injectChangeUserPhoto(fragment);
    }

    /**
     * AddReviewFragment arrives through accept rather than inject; it still only forwards.
     */
    @Override
    public final void accept(AddReviewFragment fragment) {
        injectAddReviewFragment(fragment);
    }

    @Override
    public final void inject(AnimeCollectionFragment fragment) {
        injectAnimeCollectionFragment(fragment);
    }

    @Override
    public final void inject(AppOptionsFragment fragment) {
        injectAppOptionsFragment(fragment);
    }

    @Override
    public final void inject(LikeListFragment fragment) {
        injectLikeListFragment(fragment);
    }

    @Override
    public final void inject(AnimeSearchFragment fragment) {
        injectAnimeSearchFragment(fragment);
    }

    @Override
    public final void inject(SocialHostFragment fragment) {
        injectSocialHostFragment(fragment);
    }

    /**
     * ZenleRenFragment is the one fragment reached through injectFragment.
     */
    @Override
    public final void injectFragment(ZenleRenFragment fragment) {
        injectZenleRenFragment(fragment);
    }

    /**
     * attach is overloaded for AnimeHostFragment and UserProfileFragment; the parameter type
     * chooses between them.
     */
    @Override
    public final void attach(AnimeHostFragment fragment) {
        injectAnimeHostFragment(fragment);
    }

    @Override
    public final void inject(ReplyCommentsFragment fragment) {
        injectReplyCommentsFragment(fragment);
    }

    @Override
    public final void inject(AnimeExploreFragment fragment) {
        injectAnimeExploreFragment(fragment);
    }

    @Override
    public final void attach(UserProfileFragment fragment) {
        injectUserProfileFragment(fragment);
    }

    @Override
    public final void inject(AnimeGalleryFragment fragment) {
        injectAnimeGalleryFragment(fragment);
    }
}
