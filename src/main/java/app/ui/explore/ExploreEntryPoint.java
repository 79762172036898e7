/*
 * Declares the injection hook that ExploreFragmentBase calls with the fragment on its first
 * attach.
 */
package app.ui.explore;

import com.quaviro.pandora.ui_fragments.anime_explore.AnimeExploreFragment;

public interface ExploreEntryPoint {

    void inject(AnimeExploreFragment fragment);
}
