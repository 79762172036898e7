/*
 * Holds the detail screen's state for one anime, identified by the id and title in the saved
 * state. Construction records this screen's comments path and id in AnimeSettings. It then starts
 * an IO load of the anime's data into animeDataSource, from which animeDetails and animeInfo are
 * mapped. fetch retries that load only when no data has arrived and none is running, then loads
 * comments, while refresh reloads only comments. The base-class overrides point the shared comment
 * logic at a Firestore comments collection under this anime, with no opened comment, and
 * subscribeTo and unsubscribeFrom keep a local UserSubscription row in step with a messaging
 * topic.
 */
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
import app.comments.UserCollectionRepository
import app.anime.viewmodels.CommentViewModelBase
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import com.quaviro.pandora.data.models.content.AnimeData
import com.quaviro.pandora.data.models.content.anime.partial_models.AnimeDetails
import com.quaviro.pandora.data.models.ui.AnimeInfo
import com.quaviro.pandora.data.models.ui.CommentBase
import app.anime.viewmodels.AnimeDataCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class AnimeDetailViewModel (
    savedStateHandle: SavedStateHandle,
    val userCollectionRepository: UserCollectionRepository,
    val animeDataRepository: AnimeDataRepository,
    firestoreDB: FirebaseFirestore,
    social: UserProfileService): CommentViewModelBase(firestoreDB)
{
    /**
     * checkNotNull throws IllegalStateException when the key is missing, so the screen must be
     * opened with both animeId and animeTitle arguments.
     */
    val animeId: String = checkNotNull(savedStateHandle["animeId"])
    val animeTitle: String = checkNotNull(savedStateHandle["animeTitle"])

    @JvmField
    val animeDataSource = MutableLiveData<AnimeData?>(null)
    @JvmField
    val isInCollection = userCollectionRepository.userCollectionDao.observeIsInCollection(animeId)
    @JvmField
    val isInWatchlist = userCollectionRepository.userCollectionDao.observeIsWatched(animeId)

    /**
     * Destructures AnimeData by position (components three to seven), so reordering AnimeData's
     * constructor parameters changes which values land here; null data maps to null details.
     */
    @JvmField
    val animeDetails = Transformations.map(animeDataSource) { animeViewData ->
        animeViewData?.let { (_, _, type, status, score, season, episodes) ->
            AnimeDetails(type, status, score, season, episodes)
        }
    }

    val animeInfo = Transformations.map(animeDataSource) { animeViewData ->
        animeViewData?.let { data ->
            val genres = data.animeGenres
            // For example, "Action, Drama ,Comedy" becomes [Action, Drama, Comedy]; an empty
            // string gives null rather than a list holding one empty entry, which split would
            // otherwise return.
            val genreList = if (genres.isNotEmpty())
                ArrayList(genres.split(",").map { it.trim() }) else null
            AnimeInfo(data.animeAltTitles, genreList, data.animeSynopsis)
        }
    }

    //Firestore Configuration for Comments Service
    private val commentsReference: CollectionReference = firestoreDB.collection("content")
        .document(animeId.replace("anime/", "")).collection("comments")

    /**
     * getRepository returns this same instance, so the base class pages through the collection
     * built just above.
     */
    val commentsPaginator: CommentRepository =
        CommentRepository(commentsReference, CommentType.COMMENT, social)

    /**
     * Stays null until the base class posts the first page of comments.
     */
    private val commentsLiveData: MutableLiveData<List<CommentBase>> = MutableLiveData(null)

    /** The load of the anime's data, while it runs. */
    private var dataLoad: Job? = null

    init {
        // commentsReference is declared above this block, so it is already built when trackScreen
        // reads its path.
        trackScreen()
        // postValue is used because this runs on an IO thread; the Job is kept so fetch can tell
        // whether this load is still running.
        dataLoad = viewModelScope.launch(Dispatchers.IO) {
            animeDataSource.postValue(animeDataRepository.getAnimeData(animeId))
        }
    }

    fun trackScreen() {
        // These are global values, so each new detail view model overwrites the previous screen's
        // path and id.
        AnimeSettings.commentsReference = commentsReference.path
        AnimeSettings.animeId = animeId
    }

    /**
     * Loads the first page of reviews, and the anime's data again when none has arrived and no
     * load is running (the first one failed).
     */
    fun fetch() {
        // A null job also passes this check. Example: the first load posted null and finished, so
        // value == null and isActive == false, and the load is started again.
        if (animeDataSource.value == null && dataLoad?.isActive != true) {
            dataLoad = viewModelScope.launch(Dispatchers.IO) { AnimeDataCoroutine(this@AnimeDetailViewModel).invoke() }
        }
        loadComments()
    }

    /** Reloads the reviews from their first page (after signing in, or on the screen's refresh). */
    fun refresh() = loadComments()

    /**
     * Returns false when the topic call throws; the Room row is written only after the
     * subscription succeeds.
     */
    suspend fun subscribeTo(topic: String): Boolean {
        var success = true
        kotlin.runCatching {
            FirebaseMessaging.getInstance().subscribeToTopic(topic).await()
        }.onSuccess {
            userCollectionRepository.userCollectionDao.insertCollectionItem(UserSubscription(animeId))
            success = true
        }.onFailure {
            success = false
        }
        return success
    }

    suspend fun unsubscribeFrom(topic: String): Boolean {
        var success = true
        kotlin.runCatching {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).await()
        }.onSuccess {
            // Mirrors subscribeTo: the row is removed only once the unsubscribe call succeeds.
            userCollectionRepository.userCollectionDao.deleteCollectionItem(UserSubscription(animeId))
            success = true
        }.onFailure {
            success = false
        }
        return success
    }

    // Base Comment Interface Implementation

    override fun getRepository(): CommentRepository
        = commentsPaginator

    override fun commentCollectionType(): CommentType
        = CommentType.COMMENT

    /**
     * Returns null because this screen has no opened comment, only the list in commentsLiveData.
     */
    override fun openedCommentReference(): DocumentReference?
        = null

    override fun commentListLiveData(): MutableLiveData<List<CommentBase>>
        = commentsLiveData

    override fun openedCommentLiveData(): MutableLiveData<CommentBase>?
        = null


}
