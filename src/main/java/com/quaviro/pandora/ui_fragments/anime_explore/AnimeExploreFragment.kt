/*
 * Shows the anime explore list. The fragment attaches an ExploreController to the recycler view
 * and hands pagination state, query results and scroll events from AnimeExploreViewModel to helper
 * classes that receive the fragment itself. As the controller's callback target, it retries
 * loading or opens a chosen anime, and the toolbar search item navigates to search.
 */
package com.quaviro.pandora.ui_fragments.anime_explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.anime.viewmodels.retryLoad
import app.ui.explore.ExploreFragmentBase
import app.ui.explore.ExploreListObserver
import app.ui.explore.ExploreScrollListener
import app.ui.explore.ExploreStateObserver
import com.quaviro.pandora.R
import com.quaviro.pandora.data.models.generic.DataViewState
import com.quaviro.pandora.databinding.FragmentExploreBinding
import com.quaviro.pandora.viewmodels.AnimeExploreViewModel
import com.quaviro.pandora.views.controllers.ExploreController
import kotlinx.coroutines.launch

class AnimeExploreFragment() :
        ExploreFragmentBase(),
        ExploreController.AdapterCallbacks {

    private lateinit var binding: FragmentExploreBinding

    @JvmField
    var viewState: DataViewState? = null

    val viewModel: AnimeExploreViewModel by viewModels()

    @JvmField
    val exploreController: Lazy<ExploreController> = lazy { ExploreController(this, requireContext()) }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentExploreBinding.bind(
                inflater.inflate(R.layout.fragment_explore, container, false)
        )
        binding.root.fitsSystemWindows = true
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_search -> {
                    binding.root.findNavController().navigate(
                            R.id.show_search_fragment,
                            Bundle()
                    )
                    true
                }

                else -> false
            }
        }
        binding.recyclerView.adapter = null
        binding.recyclerView.setController(exploreController.value)
        // Observers bound to viewLifecycleOwner detach when the view is destroyed and register
        // again if the view is recreated.
        viewModel.paginationRepository.stateLiveData.observe(
                viewLifecycleOwner,
                ExploreStateObserver<Any>(this)
        )

        viewModel.animeQueriesLiveData.observe(viewLifecycleOwner, ExploreListObserver<Any>(this))
        binding.recyclerView.addOnScrollListener(
                ExploreScrollListener(this, binding.recyclerView.layoutManager as LinearLayoutManager)
        )
        return binding.root
    }

    override fun onRetry() {
        // The previous job is cancelled first so only one load runs at a time. The new job lives
        // in the view model's scope, not the view's.
        viewModel.loadJob?.cancel()
        viewModel.loadJob = viewModel.viewModelScope.launch { viewModel.retryLoad() }
    }

    override fun onAnimeSelected(animeId: String, animeTitle: String) {
        val navController = binding.root.findNavController()
        val thisArgs = bundleOf(
                "animeId" to animeId,
                "animeTitle" to animeTitle
        )
        navController.navigate(R.id.action_global_navigation, thisArgs)
    }

    override fun onDestroyView() {
        // The adapter is cleared before the view is torn down so the recycler view stops
        // referencing it.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }
}
