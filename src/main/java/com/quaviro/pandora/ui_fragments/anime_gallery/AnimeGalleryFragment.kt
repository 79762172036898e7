/*
 * Builds the home tab's list. onCreateView inflates the binding, sets a vertical
 * LinearLayoutManager and attaches the lazily made GalleryController's adapter. It then starts
 * four view-model observers on the view's lifecycle: view state, recommended, latest episodes and
 * carousels. Taps come back through the controller callbacks and navigate to the anime screen with
 * an id and a title. Retry reloads the gallery content.
 */
package com.quaviro.pandora.ui_fragments.anime_gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.gallery.GalleryCarouselObserver
import app.ui.gallery.GalleryFragmentBase
import app.ui.gallery.GalleryLatestObserver
import app.ui.gallery.GalleryMenuListener
import app.ui.gallery.GalleryRecommendedObserver
import app.ui.gallery.GalleryStateObserver
import com.quaviro.pandora.R
import com.quaviro.pandora.data.models.content.episode.Episode
import com.quaviro.pandora.databinding.FragmentAnimeGalleryBinding
import com.quaviro.pandora.viewmodels.AnimeGalleryViewModel
import com.quaviro.pandora.views.controllers.GalleryController

/** The home tab: the recommended row, the latest episodes and the themed carousels. */
class AnimeGalleryFragment : GalleryFragmentBase(), GalleryController.AdapterCallbacks {

    /** Read by GalleryMenuListener; set in onCreateView. */
    lateinit var binding: FragmentAnimeGalleryBinding

    /**
     * viewModels() scopes this to the fragment, so loaded content survives view rebuilds.
     */
    private val viewModel: AnimeGalleryViewModel by viewModels()

    /**
     * Made on first access, which needs an attached context. It outlives each view, which is why
     * onDestroyView clears its adapter.
     */
    private val controller by lazy { GalleryController(this, requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAnimeGalleryBinding.bind(inflater.inflate(R.layout.fragment_anime_gallery, container, false))
        binding.toolbar.setOnMenuItemClickListener(GalleryMenuListener(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = controller.adapter
        viewModel.viewState.observe(viewLifecycleOwner, GalleryStateObserver<Any>(this))
        viewModel.recommended.observe(viewLifecycleOwner, GalleryRecommendedObserver<Any>(this))
        viewModel.episodes.observe(viewLifecycleOwner, GalleryLatestObserver<Any>(this))
        viewModel.carousels.observe(viewLifecycleOwner, GalleryCarouselObserver<Any>(this))
        return binding.root
    }

    override fun onAnimeSelected(animeId: String, animeTitle: String) {
        binding.root.findNavController().navigate(
            R.id.action_global_navigation,
            bundleOf("animeId" to animeId, "animeTitle" to animeTitle)
        )
    }

    /** An episode opens its anime; the title is built from the slug, as AnimeSettings does. */
    override fun onEpisodeSelected(episode: Episode) {
        // For an animeId such as "anime/blue-sky-days", the slug is "blue-sky-days" and the title
        // "Blue Sky Days". An id with no slash is used whole as the slug.
        val slug = episode.animeId.substringAfterLast("/")
        onAnimeSelected(slug, slug.split("-").joinToString(" ") { it.replaceFirstChar(Char::uppercaseChar) })
    }

    override fun onRetry() = viewModel.loadGalleryContent()

    override fun onDestroyView() {
        // This is cleared before super.onDestroyView, while the binding still refers to the live
        // view.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Exposes the private lazy controller to Java as a static method. Calling it creates the
         * controller if nothing has yet.
         */
        @JvmStatic
        fun getController(fragment: AnimeGalleryFragment): GalleryController = fragment.controller
    }
}
