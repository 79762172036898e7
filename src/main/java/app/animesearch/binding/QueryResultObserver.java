/*
 * Forwards each value passed to d, cast to a List, to the fragment's QueryController as the query
 * result.
 */
package app.animesearch.binding;

import com.quaviro.pandora.ui_fragments.anime_search.AnimeSearchFragment;
import com.quaviro.pandora.views.controllers.QueryController;

import java.util.List;

import l.r.z;

public final class QueryResultObserver<T> implements z {
    public final AnimeSearchFragment fragment;

    public QueryResultObserver(AnimeSearchFragment animeSearchFragment) {
        this.fragment = animeSearchFragment;
    }

    @Override
    public void d(Object o) {
        // An unchecked cast: a non-List value throws ClassCastException, while null passes
        // straight through to setQueryResult.
        List list = (List) o;
        ((QueryController) this.fragment.queryController.getValue()).setQueryResult(list);
    }
}
