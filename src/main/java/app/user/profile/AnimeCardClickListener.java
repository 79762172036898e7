/*
 * Opens the anime screen for one collection card. On click it reads the card's anime id and title,
 * finds the NavController from the profile fragment's root view, and navigates along the global
 * action with both values in a Bundle. The fragment is reached through the owning
 * StateUpdateAction's observer, so this listener keeps no fragment reference of its own.
 */
package app.user.profile;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.airbnb.epoxy.EpoxyController;

import com.quaviro.pandora.R;
import com.quaviro.pandora.data.models.user.anime_collection.CollectionAnime;
import com.quaviro.pandora.databinding.FragmentUserProfileBinding;
import com.quaviro.pandora.ui_fragments.user_profile.UserProfileFragment;

import java.util.Objects;

import s.m.b.i;

public final class AnimeCardClickListener implements View.OnClickListener {
  public AnimeCardClickListener(CollectionAnime anime, StateUpdateAction owner, EpoxyController fragmentOwner) {
    this.anime = anime;
    this.owner = owner;
  }

  @Override()
  public final void onClick(View it) {
    // Looked up at click time, so whatever fragment the owner's observer holds then is the one
    // used.
    UserProfileFragment fragment = owner.observer.fragment;
    String animeId = anime.getAnime().getAnimeId();
    String animeTitle = anime.getAnime().getAnimeTitle();
    Objects.requireNonNull(fragment);
    i.e(animeId, "animeId");
    i.e(animeTitle, "animeTitle");
    FragmentUserProfileBinding binding = fragment.binding;
    // A null binding never reaches navigation: this branch always ends in a throw.
    if (binding == null) {
      i.k("binding");
      throw null;
    }
    MotionLayout root = binding.root;
    i.d(root, "binding.root");
    i.f(root, "$this$findNavController");
    // The controller is found from the view hierarchy, so the root must sit inside a navigation
    // host or this call throws.
    NavController navController = Navigation.findNavController(root);
    i.b(navController, "Navigation.findNavController(this)");
    Bundle bundle = new Bundle();
    // Both strings go under these exact keys, so the receiving destination has to read animeId and
    // animeTitle.
    bundle.putString("animeId", animeId);
    bundle.putString("animeTitle", animeTitle);
    navController.navigate(R.id.action_global_navigation, bundle);
  }

  public final CollectionAnime anime;
  public final StateUpdateAction owner;
}
