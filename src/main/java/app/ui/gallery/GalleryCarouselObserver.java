/*
 * Hands each received list to the gallery controller's carousel setter, skipping null and empty
 * lists, so an empty update leaves the carousel as it was.
 */
package app.ui.gallery;

import com.quaviro.pandora.ui_fragments.anime_gallery.AnimeGalleryFragment;

import java.util.List;

import l.r.z;

public final class GalleryCarouselObserver<T> implements z {
    public final AnimeGalleryFragment fragment;

    @Override
    public void d(Object o) {
        List list = (List) o;
        if (!(list == null || list.isEmpty())) {
            AnimeGalleryFragment.getController(this.fragment).setListOfCarouselWithHeader(list);
        }
    }

    public GalleryCarouselObserver(AnimeGalleryFragment fragment) {
        this.fragment = fragment;
    }
}
