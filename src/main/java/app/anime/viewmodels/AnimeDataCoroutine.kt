/*
 * Loads the data for the view model's animeId from its repository and posts it to animeDataSource
 * with postValue, which works off the main thread.
 */
package app.anime.viewmodels

import com.quaviro.pandora.viewmodels.AnimeDetailViewModel

internal class AnimeDataCoroutine(private val viewModel: AnimeDetailViewModel) {
    suspend operator fun invoke() {
        viewModel.animeDataSource.postValue(viewModel.animeDataRepository.getAnimeData(viewModel.animeId))
    }
}
