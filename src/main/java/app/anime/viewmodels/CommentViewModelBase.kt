/*
 * Shared view-model logic for a comment list and, in reply mode, the parent comment opened above
 * it. Subclasses supply the repository, the collection type, the parent's Firestore reference and
 * the LiveData objects. List operations ask the repository for an updated list and post any
 * non-null result through pushCommentList. Likes update the UI at once from a copied comment,
 * while a Firestore write to the matching document is sent without waiting for it. In
 * REPLY_COMMENT mode, updateOpenedComment must set openedCommentBase before removeComment runs.
 */
package app.anime.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.Timestamp
import com.quaviro.pandora.data.models.ui.CommentBase
import app.comments.CommentRepository
import app.comments.CommentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class CommentViewModelBase(protected val firestoreDB: FirebaseFirestore): ViewModel() {
    /**
     * Parent comment in reply mode; written only by updateOpenedComment and read by removeComment
     * to adjust replyCount.
     */
    protected open lateinit var openedCommentBase: CommentBase

    /** actual subclass repository */
    protected abstract fun getRepository(): CommentRepository

    /** @return [CommentType] of comments this viewModel handles */
    protected abstract fun commentCollectionType(): CommentType

    /** @return ref for opened comment if commentCollectionType() is REPLY_COMMENT */
    protected abstract fun openedCommentReference(): DocumentReference?

    /************************************************************************************************************************************
     ****************************************************  LIKE / DISLIKE ***************************************************************
     ***********************************************************************************************************************************/
    private var likeInFlight = false

    /**
     * The UI gets a copy of comment with adjusted fields, never the Firestore result; the target
     * is either a comment in this list or, in reply mode, the opened parent.
     */
    fun likeToggle(comment: CommentBase) {
        // Drops taps while a toggle is in flight. With no signed-in user, updatedComment is null
        // and the flag is cleared at once; otherwise 800 ms after the toggle.
        if (likeInFlight) return
        likeInFlight = true
        val repo = getRepository()
        // Unlike path, taken only when isUserLike is true. Example: likeCount 4 becomes 3 and uid
        // leaves likeList; a null likeCount stays null because of the safe call.
        val  updatedComment = if (comment.isUserLike == true) {
            repo.currentUser()?.run {
                comment.copy(
                    likeCount = comment.likeCount?.minus(1),
                    likeList = comment.likeList?.minus(uid),
                    isUserLike = false
                ).also {
                    // Writes to the comment's own document when its type matches the repository's
                    // collection; otherwise writes to the repository's parent reference, which
                    // fits a REPLY_COMMENT repository liking its COMMENT parent. A COMMENT
                    // repository given another type throws.
                    val commentReference =
                        if (repo.collectionType() == comment.commentType) {
                            repo.commentRef(comment.documentId)
                        }
                        else if (repo.collectionType() == CommentType.COMMENT) {
                            throw IllegalStateException("\"COMMENT\" type does not have parent comment, only \"REPLY_COMMENT\" type has parent which is of type \"COMMENT\"")
                        }
                        else {
                            repo.parentRef()!!
                        }

                    // arrayRemove and increment(-1) are applied by the server, so the write does
                    // not rely on the counts held in comment.
                    commentReference.update(
                        mapOf(
                            "likeList" to FieldValue.arrayRemove(uid),
                            "likeCount" to FieldValue.increment(-1)
                        )
                    )
                }
            }
        } else {
            repo.currentUser()?.run {
                // Puts uid at index 0, starting from an empty list when likeList is null;
                // likeCount goes from 4 to 5, and a null count stays null.
                val likeList = (comment.likeList?.toMutableList()
                    ?: mutableListOf<String>()).apply {
                        add(0,uid)
                    }
                comment.copy(
                    likeCount = comment.likeCount?.plus(1),
                    likeList = likeList.toList(),
                    isUserLike = true
                ).also {
                    // lastInteractionTimestamp is refreshed only when the liker is not the author,
                    // which includes a comment with no userProfile.
                    val data = if (it.userProfile?.userId != uid) {
                        mapOf(
                            "likeList" to FieldValue.arrayUnion(uid),
                            "likeCount" to FieldValue.increment(1),
                            "lastInteractionTimestamp" to Timestamp.now()
                        )
                    } else {
                        mapOf(
                            "likeList" to FieldValue.arrayUnion(uid),
                            "likeCount" to FieldValue.increment(1)
                        )
                    }
                    val commentReference =
                        if (repo.collectionType() == comment.commentType) {
                            repo.commentRef(comment.documentId)
                        } else if (repo.collectionType() == CommentType.COMMENT) {
                            throw IllegalStateException("COMMENT types does not have parent comment, only REPLY_COMMENT types has parent which is COMMENT type")
                        } else {
                            repo.parentRef()!!
                        }
                    commentReference.update(data)
                }
            }
        }

        if (updatedComment == null) likeInFlight = false
        // A comment of this view model's own type replaces the old one through the repository, and
        // the new list is posted. A COMMENT seen by a REPLY_COMMENT view model is the opened
        // parent, so it goes to updateOpenedComment instead.
        updatedComment?.let {
            when {
                it.commentType == commentCollectionType() -> repo.updateComment(comment, it).pushCommentList()

                commentCollectionType() == CommentType.REPLY_COMMENT && it.commentType == CommentType.COMMENT -> {
                    updateOpenedComment(it)
                }
                // Throws for type mixes the branches above don't match, apart from a COMMENT view
                // model given a REPLY_COMMENT.
                commentCollectionType() != CommentType.COMMENT || it.commentType != CommentType.REPLY_COMMENT -> {
                    throw Throwable("CASE for checkLikeType not covered, CASE is:: @oldComment(${comment.commentType}), @updatedComment(${it.commentType}), @commentCollectionType(${commentCollectionType()})")
                }
                else -> {
                    Throwable("Illegal type passed to commentCollectionType")
                }
            }
            viewModelScope.launch {
                delay(800)
                likeInFlight = false
            }
        }
    }

    /************************************************************************************************************************************
     *********************************************************  COMMENTS  ***************************************************************
     ***********************************************************************************************************************************/
    abstract fun commentListLiveData(): MutableLiveData<List<CommentBase>>

    /**
     * Fetches the comment commentId, passing isPin on to the repository, and posts the returned
     * list from the IO dispatcher.
     */
    fun getAddedComment(commentId: String, isPin: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            getRepository()
                .fetchComment(commentId, isPin)
                ?.pushCommentList()
        }
    }

    fun getCurrentUser() : FirebaseUser? {
        return FirebaseAuth.getInstance().currentUser
    }

    /**
     * Waits 350 ms before fetching; a null result leaves the LiveData as it was.
     */
    fun loadComments() {
        viewModelScope.launch(Dispatchers.IO) {
            delay(350)
            getRepository()
                .getComments()
                ?.pushCommentList()
        }
    }

    fun loadMoreComments() {
        viewModelScope.launch(Dispatchers.IO) {
            getRepository()
                .getMoreComments()
                ?.pushCommentList()
        }
    }

    /**
     * In reply mode this first lowers the opened parent's replyCount, both locally and in
     * Firestore, and then deletes the reply. In COMMENT mode only the deletion runs.
     */
    fun removeComment(commentId: String) {
        if (commentCollectionType() == CommentType.REPLY_COMMENT) {
            if (commentCollectionType() == CommentType.COMMENT) {
                throw Throwable("Illegal CommentType passed, you cannot pass COMMENT type when openedComment != null")
            }
            if (openedCommentBase.replyCount == null) {
                throw IllegalStateException("replyCount cannot be null when removing a replyComment type")
            }

            // Decrements only from 1 or more, so 0 stays 0 and nothing is written. Example: 3
            // becomes 2 locally, and the stored field gets increment(-1).
            if (openedCommentBase.replyCount!! >= 1) {
                updateOpenedComment(
                    openedCommentBase.copy(replyCount = openedCommentBase.replyCount?.minus(1))
                )
                if (openedCommentReference() == null) {
                    throw Throwable("You need to pass openedCommentReference when @commentType is REPLY_COMMENT")
                }
                openedCommentReference()!!.update(
                    mapOf("replyCount" to FieldValue.increment(-1))
                )
            }
        }

        // The deletion runs on the IO dispatcher after the replyCount steps, and any non-null list
        // it returns is posted.
        viewModelScope.launch(Dispatchers.IO) {
            getRepository()
                .deleteComment(commentId)
                ?.pushCommentList()
        }
    }

    /**
     * The repository update runs on the caller's thread, but the list is still delivered through
     * postValue.
     */
    fun applyChanges(comment: CommentBase, changes: CommentBase) {
        getRepository()
            .updateComment(comment, changes)
            .pushCommentList()
    }

    /**
     * A null list is ignored and keeps the current value; an empty list is posted.
     */
    private fun List<CommentBase>?.pushCommentList() {
        // Posts the value, as the coroutines above run on the IO dispatcher.
        this?.let { processedComments ->
            commentListLiveData().postValue(processedComments)
        }
    }

    /************************************************************************************************************************************
     *******************************************************  SINGLE COMMENT ************************************************************
     ***********************************************************************************************************************************/
    abstract fun openedCommentLiveData(): MutableLiveData<CommentBase>?

    fun updateOpenedComment(updatedComment: CommentBase) {
        // Keeps the field and the LiveData in step; removeComment reads the field.
        openedCommentBase = updatedComment
        // Sets the value directly, so callers must be on the main thread. The subclass must also
        // return a non-null LiveData, or this line throws.
        openedCommentLiveData()!!.value = updatedComment
        // Each update to the opened comment, including one from likeToggle, ends with
        // setLike(false).
        getRepository().setLike(like = false)
    }
}
