/*
 * Declares one inject method taking an AnimeCollectionFragment; HiltAnimeCollectionBaseFragment
 * casts its generated component to this type to inject the fragment.
 */
package app.animecollection;

import com.quaviro.pandora.ui_fragments.anime_collection.AnimeCollectionFragment;

public interface AnimeCollectionEntryPoint {
    void inject(AnimeCollectionFragment animeCollectionFragment);
}
