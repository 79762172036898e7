/*
 * Robolectric tests that give the comments and collection controllers the data and view state
 * their screens would set, then check the rows built, by class and in order. One test also checks
 * the text a RecyclerView shows. Each test sets the data and view state before asking TestBackend
 * for models, so the models reflect both. The last test hands TestBackend.assertRebound pairs of
 * settings that differ in a single property of a like, notice or option row.
 */
package com.quaviro.pandora.views.controllers

import android.widget.TextView
import app.adapter.comment.CommentHeaderModel
import app.adapter.comment.CommentModel
import app.comments.CommentType
import app.ui.epoxy.AppNoticeModel
import app.ui.epoxy.OptionHeaderModel
import app.ui.epoxy.OptionModel
import app.ui.epoxy.UserLikeModel
import app.ui.epoxy.SeeMoreModel
import app.ui.epoxy.TosMessageModel
import com.quaviro.pandora.R
import com.quaviro.pandora.data.models.generic.DataViewState
import com.quaviro.pandora.data.models.social.UserProfile
import com.quaviro.pandora.data.models.ui.CommentBase
import com.quaviro.pandora.testing.TestBackend
import com.quaviro.pandora.testing.TestBackend.row
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The comments and collection lists as their screens feed them, bound in a RecyclerView. */
@RunWith(RobolectricTestRunner::class)
class CommentAndCollectionControllersTest {
    /**
     * The app theme is set on the application context before any controller inflates rows, so the
     * rows built from it resolve the app's theme attributes.
     */
    private val context = RuntimeEnvironment.getApplication().apply { setTheme(R.style.AppTheme) }

    /**
     * Builds a top-level comment on one anime. The id serves as the document id and is also put
     * into the text, so comment("c1") shows "Comment c1". Every id gets the same author profile.
     */
    private fun comment(id: String) = CommentBase(CommentType.COMMENT, "anime/moonmilk-caravan", id, "5m",
        UserProfile("u1", "Amaryl Voss", "http://127.0.0.1/a.png"), "Comment $id", null, 2L, listOf("u2"), false)

    @Test
    fun commentsShowHeaderRowsAndSeeMoreAndBindInARecyclerView() {
        val controller = CommentsController(object : CommentsController.ControllerCallbacks {
            override fun onCommentClick(comment: CommentBase, viewId: Int) {}
            override fun onActionClick(action: Int) {}
        }, context)
        controller.comments = listOf(comment("c1"), comment("c2"))
        controller.viewState = DataViewState(DataViewState.CAN_LOAD_MORE)
        val models = TestBackend.builtModels(controller)
        // Two comments with CAN_LOAD_MORE give five rows: a terms message, then a header, then one
        // row per comment, and finally a see-more row.
        assertEquals(listOf(TosMessageModel::class, CommentHeaderModel::class, CommentModel::class, CommentModel::class, SeeMoreModel::class),
            models.map { it::class })

        // Position 2 is the first comment row, after the terms message at 0 and the header at 1,
        // so its text and author name come from c1.
        val row = TestBackend.shownIn(controller).row(2)
        assertEquals("Comment c1", row.findViewById<TextView>(R.id.commentText).text.toString())
        assertEquals("Amaryl Voss", row.findViewById<TextView>(R.id.userName).text.toString())
    }

    @Test
    fun signedOutCommentsAndAnEmptyCollectionShowTheirNotices() {
        val comments = CommentsController(object : CommentsController.ControllerCallbacks {
            override fun onCommentClick(comment: CommentBase, viewId: Int) {}
            override fun onActionClick(action: Int) {}
        }, context)
        // Signed out, the controller builds a single notice whose title is the login prompt
        // string. No comments were set for this case.
        comments.viewState = DataViewState(DataViewState.NO_AUTH_USER)
        val notice = TestBackend.builtModels(comments).single() as AppNoticeModel
        assertEquals(context.getString(R.string.login_action), notice.messageTitle)

        val collection = CollectionController(object : CollectionController.AdapterCallbacks {
            override fun onAnimeSelected(animeId: String, animeName: String) {}
            override fun onRetry() {}
            override fun onAddAction() {}
        }, context)
        // An empty collection with SUCCESS still gives one model, the empty-collection notice,
        // rather than an empty list.
        collection.userCollection = emptyList()
        collection.viewState = DataViewState(DataViewState.SUCCESS)
        val empty = TestBackend.builtModels(collection).single() as AppNoticeModel
        assertEquals(context.getString(R.string.empty_collection_hint), empty.messageTitle)
    }

    @Test
    fun likeNoticeAndOptionRowsAreReboundWhenTheirContentChanges() {
        // Each pair differs in one property only: the user's display name, the notice title, the
        // notice action, the header title and the option title.
        TestBackend.assertRebound(::UserLikeModel, { user = UserProfile("u1", "Amaryl Voss", "http://127.0.0.1/a.png") },
            { user = UserProfile("u1", "Amaryl V.", "http://127.0.0.1/a.png") })
        TestBackend.assertRebound(::AppNoticeModel, { messageTitle = "No connection" }, { messageTitle = "Not available" })
        TestBackend.assertRebound(::AppNoticeModel, { action = "Retry" }, { action = "Reload" })
        TestBackend.assertRebound(::OptionHeaderModel, { title = "Account" }, { title = "App" })
        TestBackend.assertRebound(::OptionModel, { optionTitle = "Dark mode" }, { optionTitle = "Sign out" })
    }
}
