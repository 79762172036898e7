/*
 * Builds one carousel per category name by requesting content for that category's genres, then
 * posts a success state and the carousels, or a network-unreachable state on any error.
 */
package app.comments

import com.quaviro.pandora.data.models.generic.DataViewState
import com.quaviro.pandora.data.models.ui.CarouselWithHeader

class LoadCarouselListCall(
    private val repository: PandoraGalleryRepository,
    private val categoryNames: List<String>,
    private val genreLists: List<String>
) {

    suspend fun call() {
        val carousels = ArrayList<CarouselWithHeader>()
        try {
            // Names and genre lists pair by index, so genreLists must be at least as long as
            // categoryNames, or the index error ends in the catch.
            categoryNames.forEachIndexed { i, cName ->
                val genres = genreLists[i].split(", ").map { it.trim() }
                val recommendedList = repository.requestCarouselContent(genres).await()
                carousels.add(CarouselWithHeader(cName, recommendedList ?: emptyList()))
            }
            // Nothing is posted until every request finishes; one failure discards all carousels
            // built so far.
            repository.viewState.postValue(DataViewState(DataViewState.SUCCESS))
            repository.carousels.postValue(carousels)
        } catch (e:Exception) {
            repository.viewState.postValue(DataViewState(DataViewState.NET_UNREACHABLE))
        }
    }
}
