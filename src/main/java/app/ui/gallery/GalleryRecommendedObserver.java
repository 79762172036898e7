/*
 * Hands each non-null list, empty ones included, to setRecommendedList on the gallery controller;
 * null values are skipped.
 */
package app.ui.gallery;

import com.quaviro.pandora.ui_fragments.anime_gallery.AnimeGalleryFragment;

import java.util.List;

import l.r.z;

public final class GalleryRecommendedObserver<T> implements z {
    public final AnimeGalleryFragment fragment;

    @Override
    public void d(Object o) {
        List list = (List) o;
        if (list != null) {
            AnimeGalleryFragment.getController(this.fragment).setRecommendedList(list);
        }
    }

    public GalleryRecommendedObserver(AnimeGalleryFragment fragment) {
        this.fragment = fragment;
    }
}
