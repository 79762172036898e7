/*
 * Declares the injection hook that GalleryFragmentBase calls with the fragment on its first
 * attach.
 */
package app.ui.gallery;

import com.quaviro.pandora.ui_fragments.anime_gallery.AnimeGalleryFragment;

public interface GalleryEntryPoint {

    void inject(AnimeGalleryFragment fragment);
}
