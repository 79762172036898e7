package app.anime.viewmodels

import androidx.lifecycle.MutableLiveData
import com.quaviro.pandora.data.models.ui.CommentBase

/**
 * Events the comment screens hand one another (a Kotlin object: Kotlin screens hold it as a value,
 * Java reads its fields as statics or through INSTANCE). Each value starts out null, so observers
 * must skip null, and whoever handles a value clears it so it is not replayed.
 */
object CommentLiveDataHolder {

    /** A comment edited elsewhere (its likes or replies), to apply to the list that shows it. */
    @JvmField
    val updatedComment = MutableLiveData<CommentBase>(null)

    /** The id of the review the user has just saved, to fetch and pin at the top of the reviews. */
    @JvmField
    val savedReviewId = MutableLiveData<String>(null)

    /** The id of a comment the user has just deleted (comment options), to take off the lists. */
    @JvmField
    val deletedCommentId = MutableLiveData<String>(null)

    /**
     * The assignment is LiveData.setValue, so this must be called on the main thread. Observers
     * then receive null, which they skip.
     */
    fun clearDeletedCommentId() {
        // Setting null clears the id, so a later observer does not replay the old one.
        deletedCommentId.value = null
    }
}
