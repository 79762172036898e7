/*
 * Passes each list it receives, null included, to setData on the fragment's ExploreController,
 * which is read from exploreController on every call.
 */
package app.ui.explore;

import com.quaviro.pandora.ui_fragments.anime_explore.AnimeExploreFragment;
import com.quaviro.pandora.views.controllers.ExploreController;

import java.util.List;

import l.r.z;

public final class ExploreListObserver<T> implements z {
    public final AnimeExploreFragment fragment;

    @Override
    public void d(Object o) {
        List list = (List) o;
        ((ExploreController) this.fragment.exploreController.getValue()).setData(list);
    }

    public ExploreListObserver(AnimeExploreFragment fragment) {
        this.fragment = fragment;
    }
}
