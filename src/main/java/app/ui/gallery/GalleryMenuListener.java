/*
 * Handles toolbar menu clicks for the gallery. Only the search item is consumed: it navigates to
 * show_search_fragment with an empty argument bundle, using the NavController found from the
 * binding's root layout.
 */
package app.ui.gallery;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.quaviro.pandora.R;
import com.quaviro.pandora.databinding.FragmentAnimeGalleryBinding;
import com.quaviro.pandora.ui_fragments.anime_gallery.AnimeGalleryFragment;

import s.m.b.i;

public final class GalleryMenuListener implements Toolbar.OnMenuItemClickListener {
    public final AnimeGalleryFragment fragment;

    public GalleryMenuListener(AnimeGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        i.d(item, "item");
        // Returning false leaves any other item unconsumed for other menu handling.
        if (item.getItemId() != R.id.action_search) {
            return false;
        }
        FragmentAnimeGalleryBinding binding = this.fragment.binding;
        // With a null binding the method skips navigation and ends at the throw below.
        if (binding != null) {
            ConstraintLayout constraintLayout = binding.rootLayout;
            i.d(constraintLayout, "binding.root");
            i.f(constraintLayout, "$this$findNavController");
            NavController findNavController = Navigation.findNavController(constraintLayout);
            i.b(findNavController, "Navigation.findNavController(this)");
            findNavController.navigate(R.id.show_search_fragment, new Bundle());
            return true;
        }
        i.k("binding");
        throw null;
    }
}
