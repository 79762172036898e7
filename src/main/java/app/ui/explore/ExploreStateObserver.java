/*
 * Passes each DataViewState it receives to the ExploreController, then stores it on the fragment,
 * where ExploreScrollListener reads it to decide whether paging may run.
 */
package app.ui.explore;

import com.quaviro.pandora.data.models.generic.DataViewState;
import com.quaviro.pandora.ui_fragments.anime_explore.AnimeExploreFragment;
import com.quaviro.pandora.views.controllers.BaseController;
import com.quaviro.pandora.views.controllers.ExploreController;

import l.r.z;

import s.m.b.i;

public final class ExploreStateObserver<T> implements z {
    public final AnimeExploreFragment fragment;

    @Override
    public void d(Object o) {
        DataViewState viewState = (DataViewState) o;
        BaseController controller = (ExploreController) this.fragment.exploreController.getValue();
        i.d(viewState, "it");
        controller.setViewState(viewState);
        // Written after the controller update, so the scroll listener sees the most recent state
        // delivered here.
        this.fragment.viewState = viewState;
    }

    public ExploreStateObserver(AnimeExploreFragment fragment) {
        this.fragment = fragment;
    }
}
