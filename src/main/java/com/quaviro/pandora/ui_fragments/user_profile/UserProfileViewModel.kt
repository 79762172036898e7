/*
 * Backs a user's profile screen. On creation it launches the profile fetch, sets the screen to
 * state 4 and reads the user's favorite_animes document from Firestore, handing the result to a
 * FavoriteListListener on the main thread. The favourites then go through loadCollection. It
 * resolves each collection entry's anime id from the local DAO, refreshes the DAO from the API
 * when the cache comes up short, and posts the previews to animeCollection. Screen state lives in
 * dataViewState, which loadCollection writes directly and errorState writes through its observer.
 */
package com.quaviro.pandora.ui_fragments.user_profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.UserProfileService
import anime.dao.PandoraContentDao
import com.app.pandora.data.sources.remote.PandoraContentApi
import app.user.profile.FavoriteListListener
import app.user.profile.UserDataFetchCoroutine
import app.anime.viewmodels.GenericTypes
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.firestore.FirebaseFirestore
import com.quaviro.pandora.data.models.content.AnimeData
import com.quaviro.pandora.data.models.generic.DataViewState
import com.quaviro.pandora.data.models.social.UserProfile
import com.quaviro.pandora.data.models.user.anime_collection.CollectionAnime
import com.quaviro.pandora.data.models.user.anime_collection.UserCollection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserProfileViewModel(
    savedStateHandle: SavedStateHandle,
    val pandoraContentApi: PandoraContentApi,
    val pandoraContentDao: PandoraContentDao,
    val userProfileService: UserProfileService,
    val moshi: Moshi
) : ViewModel() {
    /**
     * Throws IllegalStateException at construction if the saved state carries no "userId"
     * argument.
     */
    val userId: String = checkNotNull(savedStateHandle.get<String>("userId"))
    val userProfile = MutableLiveData<UserProfile>()
    val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()
    /**
     * One CollectionAnime per preview the DAO returns; it can be posted as null when getPreviews
     * yields null.
     */
    val animeCollection = MutableLiveData<List<CollectionAnime>>()
    val dataViewState = MutableLiveData<DataViewState>()

    /** The profile under the name UserDataFetchCoroutine posts to. */
    val liveData get() = userProfile

    /** A status code for the favourites (7: the user has no favourites document); it becomes the screen's state. */
    val errorState = MutableLiveData<Int>().also { codes -> codes.observeForever { dataViewState.value = DataViewState(it) } }

    init {
        viewModelScope.launch { UserDataFetchCoroutine(this@UserProfileViewModel)() }
        // Uses setValue rather than postValue, so the ViewModel must be constructed on the main
        // thread.
        dataViewState.setValue(DataViewState(4))
        firestore.collection("users")
            .document(userId)
            .collection("data")
            .document("favorite_animes")
            .get()
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD, FavoriteListListener(this))
    }

    /**
     * The ids that loadCollection resolves; when the list is empty, the load stops with state 7
     * and touches neither the DAO nor the API.
     */
    val userCollections: MutableList<UserCollection> = mutableListOf()

    /** The favourites list arrived: resolves it into the collection previews. */
    fun userDataChanged() = loadCollection()

    /** The retry action after an error: resolves the favourites again. */
    fun onProfileAction() = loadCollection()

    /**
     * Runs on Dispatchers.IO, so every LiveData write inside uses postValue.
     */
    fun loadCollection() {
        if (userCollections.isEmpty()) {
            dataViewState.postValue(DataViewState(7))
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val animes = pandoraContentDao.resolveAnimeIds(
                ids = userCollections.map { it.animeId }
            )
            // The local cache does not hold every collection entry: refresh it from the API first
            if (animes.isNullOrEmpty() || animes.size != userCollections.size) {
                // Exceptions thrown by the API call land in onFailure and become state 5.
                runCatching {
                    pandoraContentApi.fetchAnimes(ids = userCollections.map { it.animeId })
                }.onSuccess { response ->
                    val successBody = response.body
                    if (!response.isSuccessful || successBody == null) {
                        dataViewState.postValue(DataViewState(7))
                        return@onSuccess
                    }
                    val listMyData = GenericTypes.newParameterizedType(
                        List::class.java, AnimeData::class.java
                    )
                    val adapter: JsonAdapter<List<AnimeData>> = moshi.adapter(listMyData)
                    // A JSON null body parses to an empty list, so nothing new is saved.
                    val animeApi = adapter.fromJson(successBody.string()) ?: listOf()
                    pandoraContentDao.saveAnimes(content = animeApi)
                    // Previews are read back from the DAO after saving, so they include the rows
                    // just fetched.
                    animeCollection.postValue(
                        pandoraContentDao.getPreviews(
                            ids = userCollections.map { it.animeId }
                        )?.map { animePreview ->
                            CollectionAnime(animePreview, userCollections)
                        }
                    )
                    dataViewState.postValue(DataViewState(6))
                }.onFailure {
                    dataViewState.postValue(DataViewState(5))
                }
            } else {
                // The cache matched every entry, so previews come straight from the DAO with no
                // network call.
                animeCollection.postValue(
                    pandoraContentDao.getPreviews(
                        ids = userCollections.map { it.animeId }
                    )?.map { animePreview ->
                        CollectionAnime(animePreview, userCollections)
                    }
                )
                dataViewState.postValue(DataViewState(6))
            }
        }
    }
}
