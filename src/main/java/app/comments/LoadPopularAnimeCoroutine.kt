/*
 * Fills the recommended LiveData for a list of anime ids. It serves from the content DAO when
 * every id is cached; otherwise it fetches carousel content from the API, saves the parsed animes
 * and re-reads them from the DAO. View states are posted before, during and after the fetch.
 */
package app.comments

import app.anime.viewmodels.GenericTypes
import com.quaviro.pandora.data.models.content.AnimeData
import com.quaviro.pandora.data.models.generic.DataViewState
import java.lang.reflect.ParameterizedType

internal suspend fun PandoraGalleryRepository.loadRecommendedAnime(
    list: List<String>
) {

    val dbAnimes = this.contentDao.getRecommended(list)
    // A partial hit counts as a miss: with 5 ids and 3 cached rows, the whole list is fetched
    // again.
    if (dbAnimes != null && dbAnimes.size == list.size) {
        this.recommended.postValue(dbAnimes)
        return
    }

    val listType: ParameterizedType = GenericTypes.newParameterizedType(
        MutableList::class.java, AnimeData::class.java
    )
    val adapter = moshi.adapter<List<AnimeData>>(listType)
    var data = null as List<AnimeData>?

    this.postViewState(DataViewState(4))
    try {
        val response = this.contentApi.getCarouselContent(list)
        val bodyString = response.body?.string()
        if (bodyString.isNullOrBlank()) this.postViewState(DataViewState(7))
        else {
            this.postViewState(DataViewState(6))
            data = adapter.fromJson(bodyString)
        }
    } catch (e: Exception) {
        this.postViewState(DataViewState(5))
    }
    // A blank body or a caught request or parse failure leaves data null, so the function returns
    // without saving or posting to recommended.
    this.contentDao.saveAnimes(data ?: return)
    this.recommended.postValue(this.contentDao.getRecommended(list))
}
