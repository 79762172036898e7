package app.replies.binding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.quaviro.pandora.R
import com.quaviro.pandora.ui_fragments.reply_comments.ReplyCommentsFragment
import com.quaviro.pandora.ui_fragments.reply_comments.ReplyCommentsFragment.Companion.resetReplyUi
import com.quaviro.pandora.viewmodels.addReply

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

                viewModel.addReply(replyComment, mentionedId)

                // Runs right after the write is queued, not after it commits, so the success
                // message appears even if the batch later fails.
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
