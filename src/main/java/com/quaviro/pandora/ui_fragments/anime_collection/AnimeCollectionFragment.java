/*
 * Shows the user's collection in a grid built by a CollectionController and fed by
 * UserCollectionViewModel. onCreateView makes the binding, the grid layout and the toolbar
 * listener. onViewCreated then observes the collection and the view state on the view's lifecycle,
 * so those observers stop with the view. Item taps, retry and the empty-collection add action come
 * back through the controller's callbacks and become navigation or a reload.
 */
package com.quaviro.pandora.ui_fragments.anime_collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.quaviro.pandora.R;
import com.quaviro.pandora.databinding.FragmentCollectionBinding;
import com.quaviro.pandora.viewmodels.UserCollectionViewModel;
import com.quaviro.pandora.views.controllers.CollectionController;

import app.animecollection.AnimeCollectionMenuListener;
import app.animecollection.AnimeCollectionStateObserver;
import app.animecollection.HiltAnimeCollectionBaseFragment;
import app.animecollection.UserCollectionObserver;

/**
 * The collection tab: the user's collected anime in a grid, kept in Room and synced from Firestore
 * while someone is signed in. The toolbar's search item opens search.
 */
public final class AnimeCollectionFragment extends HiltAnimeCollectionBaseFragment implements CollectionController.AdapterCallbacks {
    /** The page the tab opens on; the collection has a single page. */
    public static int initialPage = 0;

    public FragmentCollectionBinding binding;
    private CollectionController controller;
    private UserCollectionViewModel viewModel;

    /**
     * Created on the first call with requireContext(), so that call must come while the fragment
     * is attached. Later calls return the same controller, which keeps it across view rebuilds.
     */
    public CollectionController getController() {
        if (controller == null) {
            controller = new CollectionController(this, requireContext());
        }
        return controller;
    }

    /**
     * Scoped to this fragment by ViewModelProvider, so it outlives view rebuilds. It is cached
     * after the first lookup.
     */
    public UserCollectionViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(UserCollectionViewModel.class);
        }
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCollectionBinding.bind(inflater.inflate(R.layout.fragment_collection, container, false));
        CollectionController collectionController = getController();
        // The controller's span is given both to the layout manager and back to the controller, so
        // the span sizes it reports match the grid's column count.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), collectionController.getGridSpan());
        collectionController.setSpanCount(collectionController.getGridSpan());
        layoutManager.setSpanSizeLookup(collectionController.getSpanSizeLookup());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setController(collectionController);
        binding.toolbar.setOnMenuItemClickListener(new AnimeCollectionMenuListener(this));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getViewModel().collection.observe(getViewLifecycleOwner(), new UserCollectionObserver<>(this));
        getViewModel().viewState.observe(getViewLifecycleOwner(), new AnimeCollectionStateObserver<>(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The kept controller outlives the view, so its adapter is detached from the destroyed
        // recycler view here.
        binding.recyclerView.setAdapter(null);
    }

    @Override
    public void onAnimeSelected(String animeId, String animeName) {
        Bundle args = new Bundle();
        // These are the same argument keys the gallery tab passes with the same global action.
        args.putString("animeId", animeId);
        args.putString("animeTitle", animeName);
        NavHostFragment.findNavController(this).navigate(R.id.action_global_navigation, args);
    }

    /** Reads the signed-in user's collection from Firestore again. */
    @Override
    public void onRetry() {
        // With no user id, nothing is reloaded.
        String userId = getViewModel().userId;
        if (userId != null) {
            getViewModel().loadCollections(userId);
        }
    }

    /** An empty collection offers search to find anime to add. */
    @Override
    public void onAddAction() {
        NavHostFragment.findNavController(this).navigate(R.id.show_search_fragment, new Bundle());
    }
}
