/*
 * Caches a user's favorites: before collection rows are written, the anime they point to are made
 * present in the local content store, and missing ones are fetched from the content API. The
 * success listeners call insertAnimeList inside scope, and the action classes reach the DAO, the
 * Firestore handle and currentUser directly, so these fields are public. Progress and failures are
 * reported through updateState.
 */
package app.comments

import android.util.Log
import com.app.pandora.data.sources.remote.PandoraContentApi
import anime.dao.AnimeCollectionDao
import anime.dao.PandoraContentDao
import app.anime.viewmodels.GenericTypes
import com.app.pandora.data.sources.remote.BaseRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.quaviro.pandora.data.models.content.AnimeData
import com.quaviro.pandora.data.models.generic.DataViewState
import com.quaviro.pandora.data.models.user.anime_collection.UserCollection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import javax.inject.Inject

class UserCollectionRepository @Inject constructor(
        val userCollectionDao: AnimeCollectionDao,
        private val pandoraContentApi: PandoraContentApi,
        private val pandoraContentDao: PandoraContentDao,
        val firestoreDB: FirebaseFirestore,
        private val moshi: Moshi
) : BaseRepository() {


    /**
     * Listener work runs here; after cancelScope, launches in it no longer run.
     */
    val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Read once when the repository is built, so it reflects the sign-in state at that moment.
     */
    val currentUser = FirebaseAuth.getInstance().currentUser

    fun cancelScope() {
        scope.cancel()
    }

    suspend fun insertAnimeList(userCollections: List<UserCollection>) {
        val animeIds = userCollections.map { it.animeId }
        val savedAnimeIds = pandoraContentDao.resolveAnimeIds(animeIds)

        // Counts must match: for 3 favorites with only 2 resolved ids, 2 != 3, so all 3 ids are
        // fetched again.
        if (savedAnimeIds != null && savedAnimeIds.size == userCollections.size) {
            userCollectionDao.insertCollections(userCollections)
            Log.d(TAG, "insertAnimeList: Favorite animes are all cached")

        } else {

            val type =
                    GenericTypes.newParameterizedType(
                            MutableList::class.java,
                            AnimeData::class.java
                    )
            val responseJsonAdapter: JsonAdapter<MutableList<AnimeData>> = moshi.adapter(type)


            updateState(DataViewState.loading())
            // A network failure ends the call without inserting any favorites.
            val response = try {
                pandoraContentApi.getAnimesByIds(animeIds)
            } catch (error: Exception) {
                updateState(DataViewState.responseError())
                return
            }

            val animeList = try {
                val response = response.body?.string()
                if (!response.isNullOrBlank()) {
                    // Success is posted before parsing; a parse error then overrides it with
                    // responseError.
                    updateState(DataViewState.successResponse())
                    responseJsonAdapter.fromJson(response)
                } else {
                    updateState(DataViewState.noData())
                    null
                }
            } catch (ex: Exception) {
                updateState(DataViewState.responseError())
                null
            }

            animeList?.let { animes ->
                pandoraContentDao.saveAnimes(animes)
                // Only favorites whose anime came back are stored, so ids the API doesn't return
                // are dropped.
                val favCollections = userCollections.filter { collection ->
                    animes.any { anime -> anime.animeId == collection.animeId }
                }
                userCollectionDao.insertCollections(favCollections)
            }
        }
    }
}
