package com.quaviro.pandora.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.di.AnimeSettings
import app.di.UserProfileService
import app.subscription.UserSubscription
import app.comments.AnimeDataRepository
import app.comments.CommentRepository
import app.comments.CommentType
import app.main.core.data.repository.UserCollectionRepository
import app.anime.viewmodels.CommentViewModelBase
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import com.quaviro.pandora.data.models.content.AnimeData
import com.quaviro.pandora.data.models.content.anime.partial_models.AnimeDetails
import com.quaviro.pandora.data.models.ui.AnimeInfo
import com.quaviro.pandora.data.models.ui.CommentBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class AnimeDetailViewModel (
    savedStateHandle: SavedStateHandle,
    private val userCollectionRepository: UserCollectionRepository,
    private val animeDataRepository: AnimeDataRepository,
    firestoreDB: FirebaseFirestore,
    social: UserProfileService): CommentViewModelBase(firestoreDB)
{
    /**
     * Reading fails fast with IllegalStateException if the navigation arguments lack "animeId";
     * the comments path below depends on it.
     */
    val animeId: String = checkNotNull(savedStateHandle["animeId"])
    val animeTitle: String = checkNotNull(savedStateHandle["animeTitle"])

    /**
     * Starts as null so both derived mappings emit null until the repository result is posted.
     */
    private val animeDataSource = MutableLiveData<AnimeData?>(null)
    val isInCollection = userCollectionRepository.userCollectionDao.isAnimeInCollection(animeId)
    val isInWatchlist = userCollectionRepository.userCollectionDao.isAnimeInWatchlist(animeId)

    /**
     * The destructuring takes components three to seven of AnimeData in declaration order, so
     * reordering its properties changes what lands here.
     */
    val animeDetails = Transformations.map(animeDataSource) { animeViewData ->
        animeViewData?.let { (_, _, type, status, score, season, episodes) ->
            AnimeDetails(type, status, score, season, episodes)
        }
    }

    val animeInfo = Transformations.map(animeDataSource) { animeViewData ->
        animeViewData?.let { data ->
            val genres = data.animeGenres
            // An empty genre string gives a null list rather than a list holding one empty entry;
            // "a, b" becomes ["a", "b"].
            val genreList = if (genres.isNotEmpty())
                ArrayList(genres.split(",").map { it.trim() }) else null
            AnimeInfo(data.animeAltTitles, genreList, data.animeSynopsis)
        }
    }

    //Firestore Configuration for Comments Service
    private val commentsReference: CollectionReference = firestoreDB.collection("content")
        .document(animeId.replace("anime/", "")).collection("comments")

    /**
     * Built after commentsReference so the paginator pages the same collection that trackScreen
     * publishes.
     */
    private val commentsPaginator: CommentRepository =
        CommentRepository(commentsReference, CommentType.COMMENT, social)

    private val commentsLiveData: MutableLiveData<List<CommentBase>?> = MutableLiveData(null)

    init {
        // Runs first so AnimeSettings points at this anime's comments before any data arrives.
        trackScreen()
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs on the IO dispatcher, off the main thread.
            animeDataSource.postValue(animeDataRepository.getAnimeData(animeId))
        }
    }

    private fun trackScreen() {
        AnimeSettings.commentsReference = commentsReference.path
        AnimeSettings.animeId = animeId
    }

    /**
     * The local subscription row is written only after the topic subscription completes; on any
     * failure no row is written and false is returned.
     */
    suspend fun subscribeTo(topic: String): Boolean {
        var success = true
        kotlin.runCatching {
            FirebaseMessaging.getInstance().subscribeToTopic(topic).await()
        }.onSuccess {
            userCollectionRepository.userCollectionDao.insertSubscription(UserSubscription(animeId))
            success = true
        }.onFailure {
            success = false
        }
        return success
    }

    /**
     * The local row is deleted only when unsubscribing succeeds, so a failed call leaves the
     * stored state unchanged.
     */
    suspend fun unsubscribeFrom(topic: String): Boolean {
        var success = true
        kotlin.runCatching {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).await()
        }.onSuccess {
            userCollectionRepository.userCollectionDao.deleteSubscription(UserSubscription(animeId))
            success = true
        }.onFailure {
            success = false
        }
        return success
    }

    // Base Comment Interface Implementation

    override val repository: CommentRepository
        get() = commentsPaginator

    override val commentCollectionType: CommentType
        get() = CommentType.COMMENT

    /**
     * This screen shows top-level comments only, so no opened comment or its live data exists.
     */
    override val openedCommentReference: DocumentReference?
        get() = null

    override val commentListLiveData: MutableLiveData<List<CommentBase>?>
        get() = commentsLiveData

    override val openedCommentLiveData: MutableLiveData<CommentBase?>?
        get() = null


}
