/*
 * Loads notifications for the signed-in user from their comments that others have liked, and
 * exposes them through LiveData. An auth observer registered in init starts a Firestore
 * collection-group query whenever a user is present, and posts a view state when none is. The
 * query's success listener passes non-empty results on, and mapAnimeReviewsToNotifications turns
 * each snapshot into a ReviewNotification. currentUser is shared state set by the observer and
 * read with !! by the query and both mappers, so they may run only after a signed-in user has been
 * observed.
 */
package com.quaviro.pandora.ui_fragments.social_host

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.UserProfileService
import app.base.formatTimestamp
import app.auth.state.AuthStateLiveData
import app.comments.CommentType
import app.user.notifications.InteractedCommentsCoroutine
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.quaviro.pandora.data.models.generic.DataViewState
import com.quaviro.pandora.data.models.social.ReviewNotification
import com.quaviro.pandora.data.models.social.UserProfile
import com.quaviro.pandora.data.models.ui.CommentBase
import kotlinx.coroutines.launch
import java.util.Date

class UserNotificationsViewModel(
    private val firestoreDB: FirebaseFirestore,
    private val socialService: UserProfileService
) : ViewModel() {

    /**
     * Set only by authObserver. It is null until the first auth emission and again after sign-out.
     */
    private var currentUser: FirebaseUser? = null

    /**
     * Replaced with the full snapshot list on each load, so a notification's documentIndex points
     * into it.
     */
    var documents: List<DocumentSnapshot> = mutableListOf()

    val notifications = MutableLiveData<List<ReviewNotification>>()
    val viewState = MutableLiveData<DataViewState>()

    private val authState = AuthStateLiveData()

    /** Removed when the view model is cleared, so a cleared one no longer reloads. */
    private val authObserver: Observer<FirebaseUser?>

    /**
     * observeForever has no lifecycle owner, so the observer stays attached until onCleared
     * removes it.
     */
    init {
        authObserver = Observer {
            currentUser = it

            it?.apply {
                loadNotifications()
            } ?: viewState.postValue(DataViewState(8))
        }
        authState.observeForever(authObserver)
    }

    override fun onCleared() {
        authState.removeObserver(authObserver)
    }

    fun loadNotifications() {
        // Seconds times 1000 drops the sub-second part. For example, 1,700,000,000 s gives
        // 1,700,000,000,000 ms, and the cut-off is measured from there.
        val now = Timestamp.now().seconds * 1000
        // Cut-off for the last interaction of the listed comments
        val startDate = now - 60480000000L
        val startDateTimestamp = Timestamp(Date(startDate))
        viewState.postValue(DataViewState(4))
        // The query returns only this user's comments that have a recent lastInteractionTimestamp,
        // newest first and at most five. Combining a userId equality with a range on another field
        // across a collection group needs a matching composite index in Firestore.
        val query = firestoreDB.collectionGroup("comments")
            .whereNotEqualTo("lastInteractionTimestamp", null)
            .whereGreaterThan("lastInteractionTimestamp", startDateTimestamp)
            .whereEqualTo("userId", currentUser!!.uid)
            .orderBy("lastInteractionTimestamp", Query.Direction.DESCENDING)
            .limit(5)
            .get()
            .addOnSuccessListener(InteractedCommentsListener(this))
            .addOnFailureListener {
                viewState.postValue(DataViewState(5))
            }
    }

    suspend fun mapAnimeReviewsToNotifications(querySnapshot: QuerySnapshot) {
        documents = querySnapshot.documents
        // mapIndexedNotNull counts skipped documents too, so each index stays aligned with
        // documents even when some comments yield no notification.
        val notificationsModels = querySnapshot
            .mapIndexedNotNull { index, documentSnapshot ->
                documentSnapshot.toNotification(index)
            }
        // This sets the value directly rather than posting it, so it expects the main thread that
        // viewModelScope uses by default.
        notifications.value = notificationsModels
        viewState.postValue(DataViewState(6))
    }

    private suspend fun DocumentSnapshot.toNotification(documentIndex: Int): ReviewNotification? {
        val comment = this
        val likeList = comment["likeList"] as List<String>

        if (likeList.isEmpty()) return null

        // A comment liked only by the current user gives no notification
        if (likeList.size == 1 && likeList[0] == currentUser!!.uid) return null

        // The last entry of likeList is taken as the liker to show, skipping the current user. For
        // [a, me], the index drops from 1 to 0 and a is shown. For [me, a], a is shown directly.
        // The size-1 check above keeps the index from reaching -1.
        var userIndex = likeList.lastIndex

        if (likeList[userIndex] == currentUser!!.uid) {
            userIndex -= 1
        }

        val animeId = comment["animeId"] as String
        val replyCount = comment["replyCount"] as Long

        // This is a suspending lookup, so each document waits for its profile before the next one
        // is mapped.
        val userProfile = socialService.getUser(likeList[userIndex])
        val timeStamp = comment["lastInteractionTimestamp"] as Timestamp
        val reviewText = "\"${comment["comment"] as String}\""

         return ReviewNotification(0, animeId, replyCount, userProfile, timeStamp, reviewText, likeList, documentIndex)
    }

    /**
     * Builds a full CommentBase from one snapshot. replyAt is always the current user's profile.
     */
    suspend fun DocumentSnapshot.toComment(): CommentBase {
        val comment = this

        // The comment text is the only field whose absence throws. Other missing fields become
        // null, and a missing timestamp falls back to the current time.
        val comment_ = comment["comment", String::class.java] ?: throw IllegalStateException(
            "This DocumentSnapshot: $reference is not a Comment, because required field *Comment: String* is null, " +
                    "the integrity of firebase DB has been compromised, or there's a bug in the comment add function"
        )

        // This is a set copy used for the membership test. If likeList is absent it is null, which
        // leaves isUserLike null.
        val likeList_ = (comment["likeList"] as List<String>?)?.toHashSet()


        return CommentBase(commentType = CommentType.COMMENT,
            animeId = comment.get("animeId", String::class.java)!!,
            documentId = comment.id,
            timestamp = comment.getTimestamp("timestamp")?.let { formatTimestamp(it) } ?: formatTimestamp(Timestamp.now()),

            userProfile = comment["userId", String::class.java]?.let { uid ->
                socialService.getUser(uid)
            },
            comment = comment["comment", String::class.java],
            commentImage = comment["commentImage", String::class.java],
            likeCount = comment.getLong("likeCount"),
            likeList = comment["likeList"] as List<String>?,
            isUserLike = likeList_?.contains(currentUser!!.uid),
            wasEdited = comment.get("wasEdited", Boolean::class.java),
            rating =comment.getDouble("rating"),
            replyCount =  comment.getLong("replyCount"),
            replyAt = UserProfile(currentUser!!.uid,currentUser!!.displayName.toString(),currentUser!!.photoUrl.toString()),
            episodeId = comment.get("episodeId", String::class.java)
        )
    }


    /**
     * The comments query's success listener: maps the liked comments to notifications, or shows
     * the empty state when the user has none.
     */
    class InteractedCommentsListener(val viewModel: UserNotificationsViewModel) : OnSuccessListener<QuerySnapshot> {
        override fun onSuccess(querySnapshot: QuerySnapshot) {
            with(viewModel) {
                // An empty result posts its own view state instead of launching a coroutine to map
                // nothing.
                if (querySnapshot.documents.isNotEmpty()) {
                    viewModelScope.launch { InteractedCommentsCoroutine(this@InteractedCommentsListener, querySnapshot)() }
                } else {
                    viewState.postValue(DataViewState(7))
                }

            }
        }
    }
}
