/*
 * Passes each DataViewState it receives to the gallery controller's setViewState. Unlike the
 * explore state observer, it keeps no copy on the fragment.
 */
package app.ui.gallery;

import com.quaviro.pandora.data.models.generic.DataViewState;
import com.quaviro.pandora.ui_fragments.anime_gallery.AnimeGalleryFragment;
import com.quaviro.pandora.views.controllers.BaseController;

import l.r.z;

import s.m.b.i;

public final class GalleryStateObserver<T> implements z {
    public final AnimeGalleryFragment fragment;

    @Override
    public void d(Object o) {
        DataViewState it = (DataViewState) o;
        BaseController controller = AnimeGalleryFragment.getController(this.fragment);
        i.d(it, "it");
        controller.setViewState(it);
    }

    public GalleryStateObserver(AnimeGalleryFragment fragment) {
        this.fragment = fragment;
    }
}
