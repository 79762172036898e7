/*
 * Handles toolbar menu clicks for the anime collection fragment. Only the search item is acted on:
 * it finds the NavController from the root layout of the fragment's binding and navigates to the
 * search destination with an empty Bundle. Any other item returns false.
 */
package app.animecollection;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.quaviro.pandora.R;
import com.quaviro.pandora.databinding.FragmentCollectionBinding;
import com.quaviro.pandora.ui_fragments.anime_collection.AnimeCollectionFragment;

import s.m.b.i;

public final class AnimeCollectionMenuListener implements Toolbar.OnMenuItemClickListener {
    public final AnimeCollectionFragment fragment;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        i.d(menuItem, "item");
        int itemId = menuItem.getItemId();
        // Returning false leaves the click unconsumed, so other menu handling can still take it.
        if (itemId != R.id.action_search) {
            return false;
        }
        AnimeCollectionFragment animeCollectionFragment = this.fragment;
        FragmentCollectionBinding binding = animeCollectionFragment.binding;
        // A null binding reaches the throw null below, so navigation never runs without a layout
        // to start from.
        if (binding == null) {
            i.k("binding");
            throw null;
        }
        ConstraintLayout constraintLayout = binding.rootLayout;
        i.d(constraintLayout, "binding.root");
        i.f(constraintLayout, "$this$findNavController");
        // Navigation.findNavController walks up from this view to the NavController of its
        // hierarchy, so the layout must sit inside a navigation host or this call throws.
        NavController controller = Navigation.findNavController(constraintLayout);
        i.b(controller, "Navigation.findNavController(this)");
        // The empty Bundle means the search destination gets no arguments from here.
        controller.navigate(R.id.show_search_fragment, new Bundle());
        return true;
    }

    public AnimeCollectionMenuListener(AnimeCollectionFragment animeCollectionFragment) {
        this.fragment = animeCollectionFragment;
    }
}
