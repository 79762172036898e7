/*
 * Forwards each DataViewState given to d to the fragment's controller through setViewState. The
 * fragment reference is its only state.
 */
package app.animecollection;

import com.quaviro.pandora.data.models.generic.DataViewState;
import com.quaviro.pandora.ui_fragments.anime_collection.AnimeCollectionFragment;
import com.quaviro.pandora.views.controllers.BaseController;

import l.r.z;

import s.m.b.i;

public final class AnimeCollectionStateObserver<T> implements z<DataViewState> {
    public final AnimeCollectionFragment  fragment;

    @Override
    public final void d(DataViewState dataViewState) {
        AnimeCollectionFragment animeCollectionFragment = this.fragment;
        int initialPage = AnimeCollectionFragment.initialPage;
        // The controller is fetched again on every call, so each state goes to whichever
        // controller the fragment returns at that moment.
        BaseController controller = animeCollectionFragment.getController();
        i.d(dataViewState, "it");
        // The state is passed as is; deciding what it shows is left to the controller.
        controller.setViewState(dataViewState);
    }

    public AnimeCollectionStateObserver(AnimeCollectionFragment animeCollectionFragment) {
        this.fragment = animeCollectionFragment;
    }
}
