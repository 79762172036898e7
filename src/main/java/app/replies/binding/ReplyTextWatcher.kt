package app.replies.binding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.anime.viewmodels.ReplyCreatedListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.firestore.FieldValue
import com.quaviro.pandora.R
import com.quaviro.pandora.data.models.social.CommentReplyFirebase
import com.quaviro.pandora.ui_fragments.reply_comments.ReplyCommentsFragment
import com.quaviro.pandora.ui_fragments.reply_comments.ReplyCommentsFragment.Companion.resetReplyUi
import com.quaviro.pandora.viewmodels.ReplyCommentsViewModel

/** Shows the send button while a reply is typed and sends the reply when it is clicked */
class ReplyTextWatcher(private val fragment: ReplyCommentsFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        /* Do nothing */
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        /* Do nothing */
    }

    override fun afterTextChanged(s: Editable?) {
        // Runs on every edit; the click listener is replaced each time, so only the latest one is
        // kept.
        if (s.isNullOrEmpty()) {
            fragment.binding.sendReply.visibility = View.GONE
        } else {
            fragment.binding.sendReply.visibility = View.VISIBLE
            // Set the send button to send comments
            fragment.binding.sendReply.setOnClickListener {

                val viewModel = fragment.viewModel
                // Reads the field at click time, not the text captured when the watcher fired.
                val replyComment = fragment.binding.commentReply.text.toString()
                val mentionedId = fragment.replyTarget?.userId

                addReplyComment(viewModel, replyComment, mentionedId)?.addOnSuccessListener(TaskExecutors.MAIN_THREAD) {
                    // Runs once the batch has committed, so a reply that was not stored stays in the
                    // input.
                    fragment.resetReplyUi()

                    Snackbar.make(
                        fragment.binding.rootLayout,
                        fragment.getString(R.string.comment_success),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    internal fun addReplyComment(viewModel: ReplyCommentsViewModel, comment: String, mentionedId: String?): Task<Void>? {
        // Throws IllegalStateException before any write when there is no parent comment.
        check(viewModel.parentComment != null) { "Parent comment is null. You cannot add a reply comment" }
        val user = viewModel.currentUser
        // Without a signed-in user nothing is written and no task is returned, so the UI keeps the
        // typed reply.
        if (user != null) {
            // Count the new reply on the opened comment
            viewModel.openedComment =
                viewModel.openedComment.copy(replyCount = viewModel.openedComment.replyCount?.plus(1))
            viewModel.openedCommentData.value = viewModel.openedComment
            val replyReference = viewModel.openedCommentReference!!.collection("replies").document()
            // Increment the stored reply count and store the reply in one batch
            return viewModel.firestore.batch()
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
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, ReplyCreatedListener<Void>(viewModel, replyReference))
                .addOnFailureListener(TaskExecutors.MAIN_THREAD) {
                    // Nothing was stored: the reply comes off the count again and the user is told
                    viewModel.openedComment =
                        viewModel.openedComment.copy(replyCount = viewModel.openedComment.replyCount?.minus(1))
                    viewModel.openedCommentData.value = viewModel.openedComment
                    Snackbar.make(fragment.binding.rootLayout, fragment.getString(R.string.comment_failed), Snackbar.LENGTH_SHORT).show()
                }
        }
        return null
    }
}
