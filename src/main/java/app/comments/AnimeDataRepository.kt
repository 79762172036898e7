package app.comments

import com.quaviro.pandora.data.models.content.AnimeData
import com.quaviro.pandora.data.models.content.AnimeDataJsonAdapter
import com.quaviro.pandora.data.models.generic.DataViewState
import anime.dao.PandoraContentDao
import com.app.pandora.data.sources.remote.BaseRepository
import com.app.pandora.data.sources.remote.PandoraContentApi
import com.squareup.moshi.Moshi

/**
 * Responsible for handling with use cases with data of type [AnimeData].
 * @param pandoraContentDao instance of [PandoraContentDao] allowing access to [AnimeData]
 * as well as to other data types.
 * @param pandoraApiService instance of [PandoraContentApi] allowing access to content.
 * @param moshi JSON parsing utility.
 * @see [getAnimeData]
 */
class AnimeDataRepository(
    private val pandoraContentDao : PandoraContentDao,
    private val pandoraApiService : PandoraContentApi,
    private val moshi : Moshi
) : BaseRepository(){

    /**
     * Returns an instance of [AnimeData] if the specified [animeId] could be a
     * valid one. This method will try to return an [AnimeData] from the local
     * DB. If the value is not found, it will be requested from the API,
     * or a null value will be returned.
     * @param animeId a String representative of an anime id code.
     * @return instance of [AnimeData] or null if not found.
     * @see [setState]
     */
    suspend fun getAnimeData (animeId: String) : AnimeData? {

        // lets try to get the data in our local DB.
        val data = this.pandoraContentDao.getAnime(animeId)
        // A cached row wins outright: no loading state is set and the API is never called, so a
        // stale local copy is never refreshed here.
        if (data != null) return data

        // If not found, lets try to get it from the web.
        val adapter = AnimeDataJsonAdapter(moshi)
        // The loading state is set only after the local lookup misses, so observers see it only
        // when a network call follows.
        setState(DataViewState(4))

        return try {

            // Cleaning the id string for the API consumption.
            val cleanId = animeId.replace("anime/","")
            val request = this.pandoraApiService.findAnimeByIdEndpoint(cleanId)
            val bodyContent = request.body()?.string()

            // An absent body and a blank body are treated alike: state 7 and a null result, with
            // no parse attempted.
            if (bodyContent.isNullOrBlank()){

                setState(DataViewState(7))
                null

            }else{

                setState(DataViewState(6))
                adapter.fromJson(bodyContent)

            }
        }catch (e: Exception){

            // Network failures and parse failures both end here as state 5 with null, so callers
            // cannot tell them apart from the return value alone.
            setState(DataViewState(5))
            null

        }
    } // end of getAnimeData method.

} // end of AnimeDataRepository class.
