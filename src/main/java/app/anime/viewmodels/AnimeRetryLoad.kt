/*
 * Retries by passing currentPage to loadNextPage again.
 */
package app.anime.viewmodels

import com.quaviro.pandora.viewmodels.AnimeExploreViewModel

internal suspend fun AnimeExploreViewModel.retryLoad() {
    loadNextPage(currentPage)
}
