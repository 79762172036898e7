/*
 * Keeps one in-memory list. getComments clears it and loads the first page, and getMoreComments
 * continues after the cursor that addPage saves. fetchComment, deleteComment and updateComment
 * change single entries. Each path that changes the list ends in publish(), which posts a copy to
 * items, while the view state goes into the one LiveData that state and replyState both return.
 */
package app.comments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.formatTimestamp
import app.di.UserProfileService
import com.google.firebase.Timestamp
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import com.quaviro.pandora.data.models.generic.DataViewState
import com.quaviro.pandora.data.models.ui.CommentBase
import kotlinx.coroutines.tasks.await

/**
 * Pages the comments (or replies) of one Firestore collection, five at a time and newest first,
 * turns each document into a [CommentBase] with its author's profile, and keeps the list that the
 * screen shows, applying the user's own likes, edits and deletions to it.
 */
class CommentRepository(
    collectionReference: CollectionReference,
    private val commentType: CommentType,
    private val userProfileService: UserProfileService
) : DataStateViewModel(collectionReference) {

    private val comments = mutableListOf<CommentBase>()
    /**
     * Cursor for the next page: the last document of the latest non-empty page.
     */
    private var lastDocument: DocumentSnapshot? = null
    private var likePending = false

    val items = MutableLiveData<List<CommentBase>>()
    val state: LiveData<DataViewState> get() = stateLiveData
    val replyState: LiveData<DataViewState> get() = stateLiveData

    fun collectionType() = commentType

    fun commentRef(documentId: String): DocumentReference = collectionReference.document(documentId)

    /** The comment that a reply collection belongs to; null for top-level comments. */
    fun parentRef(): DocumentReference? = if (commentType == CommentType.REPLY_COMMENT) collectionReference.parent else null

    fun setLike(like: Boolean) {
        likePending = like
    }

    suspend fun getComments(): List<CommentBase>? {
        if (currentUser() == null) {
            updateState(DataViewState(DataViewState.NO_AUTH_USER))
            return null
        }
        // With no snapshot the shown list is kept, since it is only cleared below.
        val snapshot = LoadDocumentsCall(this).call() ?: return null
        comments.clear()
        return addPage(snapshot.documents)
    }

    suspend fun getMoreComments(): List<CommentBase>? {
        // Until a page has loaded there is no cursor, so nothing is fetched and the state is left
        // as it is.
        val last = lastDocument ?: return null
        updateState(DataViewState(DataViewState.LOADING))
        val snapshot = try {
            collectionReference.orderBy("timestamp", Query.Direction.DESCENDING)
                .startAfter(last).limit(PAGE_SIZE).get().await()
        } catch (e: Exception) {
            updateState(DataViewState(DataViewState.NET_UNREACHABLE))
            return null
        }
        return addPage(snapshot.documents)
    }

    /** Reads one added or edited comment and puts it first ([isPin]) or in its place. */
    suspend fun fetchComment(id: String, isPin: Boolean): List<CommentBase>? {
        val document = GetAddedDocumentCall(this, isPin, id).call()?.documents?.firstOrNull() ?: return null
        val comment = toComments(listOf(document)).first()
        // A comment already in the list is replaced where it stands, even when isPin is set; only
        // a new one goes first (pinned) or last.
        val index = comments.indexOfFirst { it.documentId == id }
        when {
            index >= 0 -> comments[index] = comment
            isPin -> comments.add(0, comment)
            else -> comments.add(comment)
        }
        updateState(this, null, false, false, true, 0, null)
        return publish()
    }

    suspend fun deleteComment(id: String): List<CommentBase>? {
        return try {
            // If the delete throws, the list is left unchanged and null is returned.
            DeleteDocumentCall(this, id).call()
            comments.removeAll { it.documentId == id }
            // EMPTY is set only when the last comment goes; otherwise the state is not touched.
            if (comments.isEmpty()) updateState(DataViewState(DataViewState.EMPTY))
            publish()
        } catch (e: Exception) {
            null
        }
    }

    fun updateComment(old: CommentBase, new: CommentBase): List<CommentBase> {
        val index = comments.indexOfFirst { it.documentId == old.documentId }
        if (index >= 0) comments[index] = new
        return publish()
    }

    private suspend fun addPage(documents: List<DocumentSnapshot>): List<CommentBase> {
        // An empty page keeps the previous cursor, so the next call asks after the same document
        // again.
        lastDocument = documents.lastOrNull() ?: lastDocument
        // Documents already in the list, such as a pinned comment that turns up in a later page,
        // are skipped.
        comments.addAll(toComments(documents).filter { added -> comments.none { it.documentId == added.documentId } })
        updateState(
            DataViewState(
                when {
                    comments.isEmpty() -> DataViewState.EMPTY
                    // With PAGE_SIZE 5, a page of 3 gives END_OF_LIST; a full page of 5 gives
                    // CAN_LOAD_MORE even if it was the last, and the next empty load ends the
                    // list.
                    documents.size < PAGE_SIZE -> DataViewState.END_OF_LIST
                    else -> DataViewState.CAN_LOAD_MORE
                }
            )
        )
        return publish()
    }

    private suspend fun toComments(documents: List<DocumentSnapshot>): List<CommentBase> {
        // One profile request covers every author and reply target of the page, each id once.
        val authorIds = documents.flatMap { listOfNotNull(it.getString("userId"), it.getString("replyAtUid")) }.distinct()
        val profiles = userProfileService.getUserList(authorIds).associateBy { it.userId }
        // Signed out, uid is null and no comment shows as liked; an author with no fetched profile
        // gets a default one, while an unknown reply target stays null.
        val uid = currentUser()?.uid
        return documents.map { document ->
            @Suppress("UNCHECKED_CAST")
            val likeList = document.get("likeList") as List<String>?
            CommentBase(
                commentType = commentType,
                animeId = document.getString("animeId"),
                documentId = document.id,
                timestamp = formatTimestamp(document.getTimestamp("timestamp") ?: Timestamp.now()),
                userProfile = document.getString("userId")?.let { profiles[it] ?: userProfileService.createDefaultProfile(it) },
                comment = document.getString("comment"),
                commentImage = document.getString("commentImage"),
                likeCount = document.getLong("likeCount") ?: 0L,
                likeList = likeList,
                isUserLike = uid != null && likeList?.contains(uid) == true,
                wasEdited = document.getBoolean("wasEdited"),
                rating = document.getDouble("rating"),
                replyCount = document.getLong("replyCount"),
                replyAt = document.getString("replyAtUid")?.let { profiles[it] },
                episodeId = document.getString("episodeId")
            )
        }
    }

    /**
     * postValue lets this run off the main thread; the copy keeps the published list from changing
     * with later edits.
     */
    private fun publish(): List<CommentBase> = comments.toList().also { items.postValue(it) }

    companion object {
        const val PAGE_SIZE = 5L
    }
}
