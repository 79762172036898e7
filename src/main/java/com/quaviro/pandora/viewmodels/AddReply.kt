package com.quaviro.pandora.viewmodels

import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.firestore.FieldValue
import com.quaviro.pandora.data.models.social.CommentReplyFirebase

/**
 * Writes a reply under the opened comment (the replies screen's send button): the reply document
 * and the parent's reply count go in one batch, then the new reply is read back into the list.
 */
fun ReplyCommentsViewModel.addReply(comment: String, mentionedId: String?) {
    val viewModel = this
    // Throws IllegalStateException before any write when there is no parent comment.
    check(viewModel.parentComment != null) { "Parent comment is null. You cannot add a reply comment" }
    val user = viewModel.currentUser
    // Without a signed-in user nothing is written, yet the UI is still reset and the success
    // Snackbar still shown.
    if (user != null) {
        // Count the new reply on the opened comment
        viewModel.openedComment =
            viewModel.openedComment.copy(replyCount = viewModel.openedComment.replyCount?.plus(1))
        val replyReference = viewModel.openedCommentReference!!.collection("replies").document()
        // Increment the stored reply count and store the reply in one batch
        viewModel.firestore.batch()
            .update(viewModel.openedCommentReference!!, mapOf("replyCount" to FieldValue.increment(1)))
            .set(
                replyReference,
                CommentReplyFirebase(
                    userId = user.uid,
                    comment = comment,
                    likeCount = 0,
                    replyAtUid = mentionedId,
                    likeList = emptyList()
                )
            )
            .commit()
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD) { viewModel.getAddedComment(replyReference.id, true) }
    }
}
