package com.quaviro.pandora.views.controllers

import android.content.Context
import android.view.View
import app.adapter.comment.CommentModel
import app.adapter.comment.CommentReplyModel
import app.reply.config.AddReplyConfig
import app.ui.epoxy.AddReplyModel
import app.ui.epoxy.SeeMoreModel
import com.quaviro.pandora.data.models.ui.CommentBase

/**
 * The replies screen: the opened comment, the "write a reply" row, the replies and a "see more"
 * footer.
 */
class RepliesController(
    private val callbacks: RepliesCallbacks,
    context: Context
): BaseController(context) {

    /**
     * The signed-in user's photo URL, shown beside "write a reply".
     */
    var currentUser: String? = null
        set(value) {
            // Every setter requests a rebuild, so the list follows each change without a separate
            // refresh call.
            field = value
            requestModelBuild()
        }

    var mainComment: CommentBase? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var replyComments: List<CommentBase>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    interface RepliesCallbacks {
        fun onCommentClick(view: View, comment: CommentBase)

        fun onReplyClick(view: View, comment: CommentBase)

        fun onFooterClick()

        fun onAddReply()
    }

    override fun buildModels() {
        // The opened comment and the reply row wait until the comment is set, since the comment
        // row cannot bind without it.
        mainComment?.let { opened ->
            CommentModel().run {
                // The fixed ids "main_comment", "add_reply" and "footer" share one id space with
                // the reply document ids, so no reply may carry one of them.
                id("main_comment")
                comment = opened
                clickListener = View.OnClickListener { callbacks.onCommentClick(it, opened) }
                add(this)
            }

            AddReplyModel().run {
                id("add_reply")
                config = AddReplyConfig(currentUser, false)
                clickListener = View.OnClickListener { callbacks.onAddReply() }
                add(this)
            }
        }

        // Replies and the footer are built even while the opened comment is unset; a null list
        // adds no replies, but the footer is still added.
        replyComments?.forEach { reply ->
            CommentReplyModel().run {
                // Keyed by document id, so each reply id must be unique within the list.
                id(reply.documentId)
                data = reply
                clickListener = View.OnClickListener { callbacks.onReplyClick(it, reply) }
                add(this)
            }
        }

        SeeMoreModel().run {
            id("footer")
            // The qualified this is needed: inside run, a bare viewState would be the model's own
            // property, not the controller's.
            viewState = this@RepliesController.viewState
            clickListener = View.OnClickListener { callbacks.onFooterClick() }
            add(this)
        }
    }

    override fun getTAG(): String = this::class.java.simpleName
}
