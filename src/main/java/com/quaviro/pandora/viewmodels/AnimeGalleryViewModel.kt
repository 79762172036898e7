/*
 * Loads the gallery screen's content from Remote Config through the repository. Each load first
 * posts DataViewState(4) to the repository's shared viewState, then fetches and activates Remote
 * Config. On success it reads the recommended list, five list titles, five list contents and the
 * enable_eps flag. It then loads popular anime, episodes only when the flag is set, and the
 * carousels, in that order, on IO. On failure it posts DataViewState(5). The exposed LiveData
 * fields are the repository's own objects, so the screen sees whatever the repository posts.
 */
package com.quaviro.pandora.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.comments.PandoraGalleryRepository
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.quaviro.pandora.data.models.generic.DataViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnimeGalleryViewModel(
    private val galleryRepository: PandoraGalleryRepository) : ViewModel() {

    val viewState: LiveData<DataViewState?> = galleryRepository.viewState
    val recommended = galleryRepository.recommended
    val episodes = galleryRepository.episodes
    val carousels = galleryRepository.carousels

    companion object {
        private val listTitleKeys = listOf("latest_list_title", "list_a_title",
            "list_b_title", "list_c_title", "list_d_title")
        /**
         * Both key lists are mapped in the same order, so position i of the titles passed to
         * requestCarouselContent goes with position i of the contents.
         */
        private val listContentKeys = listOf("latest_list_content", "list_a_content",
            "list_b_content", "list_c_content", "list_d_content")
        private val recommendedListKey = "recommended_list"
    }

    init { loadGalleryContent() }

    /**
     * Public so the screen can retry; each call posts the first view state again before fetching.
     */
    fun loadGalleryContent() {
        galleryRepository.viewState.postValue(DataViewState(4))
        Firebase.remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val remoteConfig = Firebase.remoteConfig
                val recommendedList = remoteConfig.getString(recommendedListKey)
                val listTitles = listTitleKeys.map { remoteConfig.getString(it) }
                val listContent = listContentKeys.map { remoteConfig.getString(it)}
                val loadEpisodes = remoteConfig.getBoolean("enable_eps")

                // The values are read in the listener and captured before launching, and the
                // repository calls run one after another in a single coroutine, so carousels are
                // requested last.
                viewModelScope.launch(Dispatchers.IO) {
                    galleryRepository.loadPopularAnime(recommendedList)
                    if (loadEpisodes) galleryRepository.loadLatestEpisodes()
                    galleryRepository.requestCarouselContent(listTitles, listContent)
                }
            }
        }.addOnFailureListener {
            galleryRepository.viewState.postValue(DataViewState(5))
        }
    }

}
