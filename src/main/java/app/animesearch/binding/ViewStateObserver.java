/*
 * Takes each DataViewState passed to d and hands it to the fragment's QueryController as the view
 * state, updating the search screen's displayed state.
 */
package app.animesearch.binding;

import com.quaviro.pandora.data.models.generic.DataViewState;
import com.quaviro.pandora.ui_fragments.anime_search.AnimeSearchFragment;
import com.quaviro.pandora.views.controllers.BaseController;
import com.quaviro.pandora.views.controllers.QueryController;

import l.r.z;

public final class ViewStateObserver<T> implements z {
    public final AnimeSearchFragment fragment;

    public ViewStateObserver(AnimeSearchFragment animeSearchFragment) {
        this.fragment = animeSearchFragment;
    }

    @Override
    public void d(Object o) {
        // An unchecked cast. Unlike the replies observers, this one has no null guard before the
        // controller call.
        DataViewState dataViewState = (DataViewState) o;
        // Declared as BaseController but obtained by casting to QueryController, so any other
        // controller type throws ClassCastException here.
        BaseController baseController = (QueryController) this.fragment.queryController.getValue();
        s.m.b.i.d(dataViewState, "it");
        baseController.setViewState(dataViewState);
    }
}
