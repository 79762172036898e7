/*
 * Injection method that AnimeSearchFragmentBase reaches by casting its generated component.
 */
package app.animesearch.binding;

import com.quaviro.pandora.ui_fragments.anime_search.AnimeSearchFragment;

public interface AnimeSearchInjector {
    void inject(AnimeSearchFragment fragment);
}
