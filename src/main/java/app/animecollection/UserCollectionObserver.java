/*
 * Passes each list given to d straight to the fragment controller's setUserCollection, with no
 * filtering or copying.
 */
package app.animecollection;

import com.quaviro.pandora.ui_fragments.anime_collection.AnimeCollectionFragment;

import java.util.List;

import l.r.z;

public final class UserCollectionObserver<T> implements z<List> {
    public final AnimeCollectionFragment fragment;

    @Override
    public final void d(List list) {
        AnimeCollectionFragment animeCollectionFragment = this.fragment;
        int initialPage = AnimeCollectionFragment.initialPage;
        // The list goes to the controller as received; empty or null handling is left to
        // setUserCollection.
        animeCollectionFragment.getController().setUserCollection(list);
    }

    public UserCollectionObserver(AnimeCollectionFragment animeCollectionFragment) {
        this.fragment = animeCollectionFragment;
    }
}
