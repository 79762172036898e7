/*
 * A fragment that shows a search box and a recycler view of anime results, and navigates to a
 * chosen result with its id and title as arguments. Submitting a query cancels any running search
 * and launches a new one in the view model's scope, while text edits only record the latest query
 * for retry. Results and view state flow from the view model's live data into observers bound to
 * this fragment. The binding is set in onCreateView, so every later callback that touches it
 * relies on that call having run first.
 */
package com.quaviro.pandora.ui_fragments.anime_search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import app.animesearch.binding.AnimeSearchFragmentBase
import app.animesearch.binding.QueryResultObserver
import app.animesearch.binding.ViewStateObserver
import app.base.hideKeyboard
import app.base.showKeyboard
import com.quaviro.pandora.R
import com.quaviro.pandora.databinding.FragmentAnimeSearchBinding
import com.quaviro.pandora.viewmodels.AnimeQueryViewModel
import com.quaviro.pandora.views.controllers.QueryController
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AnimeSearchFragment : AnimeSearchFragmentBase(), QueryController.QueryCallbacks {
    @JvmField
    val queryController: Lazy<QueryController> = lazy { QueryController(this, requireContext()) }

    private val viewModel: AnimeQueryViewModel by viewModels()

    /**
     * Holds the latest search so that a new submit or a retry cancels it first, leaving at most
     * one search from this fragment running.
     */
    private var searchJob: Job? = null

    private lateinit var binding: FragmentAnimeSearchBinding

    override fun onAnimeSelected(animeId: String, animeTitle: String) {
        val action = R.id.action_global_navigation
        binding.root.findNavController().navigate(
            action,
            Bundle().apply {
                putString("animeId", animeId)
                putString("animeTitle", animeTitle)
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAnimeSearchBinding.bind(
            inflater.inflate(
                R.layout.fragment_anime_search,
                container,
                false
            )
        )

        binding.root.apply {
            fitsSystemWindows = true
        }

        binding.recyclerView.setController(queryController.value)

        viewModel.queryState.results.observe(viewLifecycleOwner, QueryResultObserver<Any>(this))
        viewModel.queryState.state.observe(viewLifecycleOwner, ViewStateObserver<Any>(this))

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Null or empty queries are ignored, which is what the query!! below relies on.
                if (query.isNullOrEmpty().not()) {
                    searchJob?.cancel()
                    searchJob = viewModel.viewModelScope.launch {
                        viewModel.searchAnime(query!!)
                    }

                    binding.root.hideKeyboard()
                }

                // Returning false leaves SearchView to apply its default submit handling.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let {
                    // Recorded on every edit, so a retry uses the current text even if it was
                    // never submitted.
                    viewModel.lastQuery = it
                }

                return false
            }

        })
    }

    override fun onDestroyView() {
        // The controller outlives the view, so its adapter is detached to keep it from holding the
        // destroyed recycler view.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.searchView.showKeyboard()
    }

    override fun onRetry() {
        searchJob?.cancel()
        // Unlike submit, there is no empty check, so an empty lastQuery is searched as is.
        searchJob = viewModel.viewModelScope.launch {
            viewModel.searchAnime(viewModel.lastQuery)
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
