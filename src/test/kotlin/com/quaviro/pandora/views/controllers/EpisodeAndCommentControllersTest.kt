/*
 * Robolectric tests that drive the episode list, servers, replies and episode comment controllers
 * as their screens would. They check the order and content of the built models and which callback
 * each click reaches. Every callback appends a string to the shared calls list, so each test ends
 * by comparing the calls in the order the clicks were made. The click helper gives the listener a
 * view with a chosen id, which lets one listener be checked both for a button inside a row and for
 * the row itself. The last tests show rows in a RecyclerView, change the data, build and lay out
 * again, and check that the same positions no longer show the old values.
 */
package com.quaviro.pandora.views.controllers

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.comment.CommentHeaderModel
import app.reply.config.AddReplyConfig
import com.quaviro.pandora.testing.TestBackend.layOut
import com.quaviro.pandora.testing.TestBackend.row
import app.adapter.comment.CommentModel
import app.adapter.comment.CommentReplyModel
import app.anime.epoxy.EpisodeModel
import app.comments.CommentType
import app.ui.epoxy.AddReplyModel
import app.ui.epoxy.AdmobAddModel
import app.ui.epoxy.AppNoticeModel
import app.ui.epoxy.NextEpisodeDateModel
import app.ui.epoxy.SeeMoreModel
import app.ui.epoxy.ServerButtonModel
import app.ui.epoxy.ServersControlModel
import com.google.android.gms.ads.AdView
import com.quaviro.pandora.R
import com.quaviro.pandora.data.models.content.episode.Episode
import com.quaviro.pandora.data.models.content.episode.EpisodeServer
import com.quaviro.pandora.data.models.content.episode.WatchedEpisodeMap
import com.quaviro.pandora.data.models.generic.DataViewState
import com.quaviro.pandora.data.models.social.UserProfile
import com.quaviro.pandora.data.models.ui.CommentBase
import com.quaviro.pandora.testing.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The episode list, the player's servers and comments, and the replies, as their screens feed them. */
@RunWith(RobolectricTestRunner::class)
class EpisodeAndCommentControllersTest {
    private val context = RuntimeEnvironment.getApplication().apply { setTheme(R.style.AppTheme) }
    /**
     * JUnit makes a new instance of the class for each test, so every test starts with an empty
     * list.
     */
    private val calls = mutableListOf<String>()

    private fun comment(id: String, type: CommentType = CommentType.COMMENT) = CommentBase(type, "anime/moonmilk-caravan", id, "5m",
        UserProfile("u1", "Amaryl Voss", "http://127.0.0.1/a.png"), "Comment $id", null, 2L, listOf("u2"), false)

    /**
     * Calls the listener with a new View carrying viewId, which is NO_ID by default. A null
     * listener makes !! throw a NullPointerException, which fails the test.
     */
    private fun click(listener: View.OnClickListener?, viewId: Int = View.NO_ID) = listener!!.onClick(View(context).apply { id = viewId })

    /**
     * The episode id is "ep" followed by the Double number, so episode(2.0, false) has id "ep2.0",
     * which is what the open callback reports. The watched flag reaches isEpWatched, as the
     * asserts below check.
     */
    private fun episode(num: Double, watched: Boolean?) = WatchedEpisodeMap("ep$num", num, "http://127.0.0.1/p.png", watched, 10, null)

    @Test
    fun episodesShowTheNextDateAndWatchedMarksAndTellTheWatchedButtonFromTheCard() {
        val controller = EpisodeListController(object : EpisodeListController.AdapterCallbacks {
            override fun onRetry() { calls += "retry" }
            override fun onRefresh() { calls += "refresh" }
            override fun onEpisodeClick(episode: WatchedEpisodeMap) { calls += "open ${episode.episodeId}" }
            override fun onWatchedToggled(episodeNum: Double) { calls += "toggle $episodeNum" }
        }, context)
        controller.viewState = DataViewState(DataViewState.SUCCESS)
        // Episodes set before any watched data give a row whose isEpWatched is null, which is
        // checked below.
        controller.setEpisodes(listOf(Episode(null, "anime/moonmilk-caravan", 1.0, "ep1.0", "http://127.0.0.1/p.png", null, 10)))
        controller.setNextEpDate("Friday")
        val before = TestBackend.builtModels(controller)
        // The next-date row comes first, ahead of the episode rows.
        assertEquals(listOf(NextEpisodeDateModel::class, EpisodeModel::class), before.map { it::class })
        assertEquals(null, (before[1] as EpisodeModel).episode.isEpWatched)

        // setData replaces the rows with the watched entries, giving two episodes with their own
        // flags. Each is titled with its whole number, so 2.0 becomes "Episode 2".
        controller.setData(listOf(episode(1.0, true), episode(2.0, false)))
        val models = TestBackend.builtModels(controller)
        assertEquals(listOf(NextEpisodeDateModel::class, EpisodeModel::class, EpisodeModel::class), models.map { it::class })
        assertEquals("Friday", (models[0] as NextEpisodeDateModel).nextEpisodeDate)
        assertEquals(listOf("Episode 1", "Episode 2"), models.drop(1).map { (it as EpisodeModel).episodeTitle })
        assertEquals(listOf(true, false), models.drop(1).map { (it as EpisodeModel).episode.isEpWatched })
        // The same listener is clicked first with the watched button's id and then with no id.
        // This gives the toggle for 2.0 first and then opening ep2.0.
        click((models[2] as EpisodeModel).clickListener, R.id.btnWatched)
        click((models[2] as EpisodeModel).clickListener)
        assertEquals(listOf("toggle 2.0", "open ep2.0"), calls)

        // With EMPTY only a notice is built, and clicking it asks to refresh, not to retry.
        controller.viewState = DataViewState(DataViewState.EMPTY)
        click((TestBackend.builtModels(controller).single() as AppNoticeModel).clickListener)
        assertEquals("refresh", calls.last())
    }

    @Test
    fun serversShowTheHeaderThenTheButtonsInOrderThenTheAd() {
        val controller = ServersController(object : ServersController.ServersCallbacks {
            override fun onServerSelected(server: EpisodeServer) { calls += "select ${server.server_id}" }
            override fun onRetry() { calls += "retry" }
        })
        // The ad view handed to the controller must come back as the same object in the last row.
        val ad = AdView(context)
        controller.adView = ad
        controller.episode = episode(3.0, false)
        // The upper-case form goes in the second argument and the plain string becomes server_id,
        // so the mega server reports "select mega" when picked.
        val servers = listOf("okru", "mega").map { EpisodeServer("ep3.0", it.uppercase(), true, it, "http://127.0.0.1/$it") }
        controller.setServers(servers)
        controller.setServerLoadingState(DataViewState(DataViewState.SUCCESS))
        val models = TestBackend.builtModels(controller)
        assertEquals(listOf(ServersControlModel::class, ServerButtonModel::class, ServerButtonModel::class, AdmobAddModel::class),
            models.map { it::class })
        val header = models[0] as ServersControlModel
        // The header carries the loading state and the metadata of the episode set above, whose
        // number is 3.0.
        assertEquals(DataViewState(DataViewState.SUCCESS), header.viewstate)
        assertEquals(3.0, header.epMetadata.episodeNum, 0.0)
        assertEquals(servers, models.subList(1, 3).map { (it as ServerButtonModel).server })
        assertEquals(ad, (models[3] as AdmobAddModel).adView)
        // Clicking the second button selects mega, and clicking the header reports retry.
        click((models[2] as ServerButtonModel).clickListener)
        click(header.clicklistener)
        assertEquals(listOf("select mega", "retry"), calls)
    }

    @Test
    fun repliesShowTheCommentTheReplyRowTheRepliesAndTheFooter() {
        val controller = RepliesController(callbacks = object : RepliesController.RepliesCallbacks {
            override fun onCommentClick(view: View, comment: CommentBase) { calls += "comment ${comment.documentId}" }
            override fun onReplyClick(view: View, comment: CommentBase) { calls += "reply ${comment.documentId} ${view.id == R.id.likeButton}" }
            override fun onFooterClick() { calls += "more" }
            override fun onAddReply() { calls += "add" }
        }, context = context)
        // currentUser holds a photo URL here, and the add-reply row's config carries it.
        controller.currentUser = "http://127.0.0.1/me.png"
        controller.mainComment = comment("c1")
        controller.replyComments = listOf(comment("r1", CommentType.REPLY_COMMENT), comment("r2", CommentType.REPLY_COMMENT))
        controller.viewState = DataViewState(DataViewState.CAN_LOAD_MORE)
        val models = TestBackend.builtModels(controller)
        // The main comment comes first, then the add-reply row, then one row per reply, and
        // finally a see-more row for CAN_LOAD_MORE.
        assertEquals(listOf(CommentModel::class, AddReplyModel::class, CommentReplyModel::class, CommentReplyModel::class, SeeMoreModel::class),
            models.map { it::class })
        assertEquals("c1", (models[0] as CommentModel).comment.documentId)
        assertEquals("http://127.0.0.1/me.png", (models[1] as AddReplyModel).config.userPhotoUrl)
        assertEquals(listOf("r1", "r2"), models.subList(2, 4).map { (it as CommentReplyModel).data.documentId })
        assertEquals(DataViewState(DataViewState.CAN_LOAD_MORE), (models[4] as SeeMoreModel).viewState)
        click((models[0] as CommentModel).clickListener)
        click((models[1] as AddReplyModel).clickListener)
        // Clicking r2 with the like button's id passes that view to onReplyClick, so the call
        // reads "reply r2 true".
        click((models[3] as CommentReplyModel).clickListener, R.id.likeButton)
        click((models[4] as SeeMoreModel).clickListener)
        assertEquals(listOf("comment c1", "add", "reply r2 true", "more"), calls)
    }

    @Test
    fun episodeCommentsAskToSignInThenShowRowsThatReportTheClickedView() {
        val controller = ZenleRenController(object : ZenleRenController.Callbacks {
            override fun onRetry() { calls += "retry" }
            override fun onCommentAction(comment: CommentBase, actionId: Int) { calls += "${comment.documentId} ${actionId == R.id.likeButton}" }
            override fun onLoadMore() { calls += "more" }
            override fun onLogin() { calls += "login" }
            override fun onWriteComment() { calls += "write" }
        }, context)
        controller.setCurrentUser("null")
        // Signed out, only the login notice is built, and clicking it calls onLogin.
        controller.viewState = DataViewState(DataViewState.NO_AUTH_USER)
        val notice = TestBackend.builtModels(controller).single() as AppNoticeModel
        assertEquals(context.getString(R.string.login_action), notice.messageTitle)
        click(notice.clickListener)

        // Once comments and CAN_LOAD_MORE are set, the notice gives way to one row per comment and
        // then a see-more row, with nothing in between.
        controller.setComments(listOf(comment("c1"), comment("c2")))
        controller.viewState = DataViewState(DataViewState.CAN_LOAD_MORE)
        val models = TestBackend.builtModels(controller)
        assertEquals(listOf(CommentModel::class, CommentModel::class, SeeMoreModel::class), models.map { it::class })
        assertEquals(listOf("c1", "c2"), models.take(2).map { (it as CommentModel).comment.documentId })
        // actionId is the clicked view's id, so the like button on c2 gives "c2 true".
        click((models[1] as CommentModel).clickListener, R.id.likeButton)
        click((models[2] as SeeMoreModel).clickListener)
        assertEquals(listOf("login", "c2 true", "more"), calls)
    }

    /**
     * Finds a view by id inside the row that the shown list holds at a position.
     */
    private fun <T : View> RecyclerView.viewAt(position: Int, id: Int) = row(position).findViewById<T>(id)

    @Test
    fun anEpisodeRowBoundAgainForAnEpisodeWithNoTimestampHidesIt() {
        val controller = EpisodeListController(object : EpisodeListController.AdapterCallbacks {
            override fun onRetry() {}
            override fun onRefresh() {}
            override fun onEpisodeClick(episode: WatchedEpisodeMap) {}
            override fun onWatchedToggled(episodeNum: Double) {}
        }, context)
        controller.viewState = DataViewState(DataViewState.SUCCESS)
        // copy sets only the timestamp, so the first binding shows the timestamp view.
        controller.setData(listOf(episode(1.0, false).copy(episodeTimestamp = "2 days ago")))
        val list = TestBackend.shownIn(controller)
        assertEquals(View.VISIBLE, list.viewAt<View>(0, R.id.episodeTimestamp).visibility)

        // The new data holds the same episode with no timestamp. Building and laying out again
        // rebinds position 0, whose timestamp view must now be gone rather than still showing the
        // old text.
        controller.setData(listOf(episode(1.0, false)))
        TestBackend.builtModels(controller)
        list.layOut()
        assertEquals(View.GONE, list.viewAt<View>(0, R.id.episodeTimestamp).visibility)
    }

    @Test
    fun commentRowsBoundAgainShowOnlyWhatTheirNewCommentsHave() {
        val controller = RepliesController(callbacks = object : RepliesController.RepliesCallbacks {
            override fun onCommentClick(view: View, comment: CommentBase) {}
            override fun onReplyClick(view: View, comment: CommentBase) {}
            override fun onFooterClick() {}
            override fun onAddReply() {}
        }, context = context)
        // A rating of 4.0 makes the main comment's rating bar visible at position 0. Position 2 is
        // the first reply, after the add-reply row at 1.
        controller.mainComment = comment("c1").copy(rating = 4.0)
        controller.replyComments = listOf(comment("r1", CommentType.REPLY_COMMENT))
        val list = TestBackend.shownIn(controller)
        assertEquals(View.VISIBLE, list.viewAt<View>(0, R.id.ratingBar).visibility)
        assertEquals("Amaryl Voss", list.viewAt<TextView>(2, R.id.userName).text.toString())

        // The same rows now hold a review with no rating and a reply whose author has no profile
        controller.mainComment = comment("c1")
        controller.replyComments = listOf(comment("r1", CommentType.REPLY_COMMENT).copy(userProfile = null))
        TestBackend.builtModels(controller)
        list.layOut()
        assertEquals(View.GONE, list.viewAt<View>(0, R.id.ratingBar).visibility)
        // A reply with no profile shows an empty user name rather than keeping the previous
        // author's.
        assertEquals("", list.viewAt<TextView>(2, R.id.userName).text.toString())
    }

    @Test
    fun theCommentsHeaderAndTheReplyRowAreReboundWhenTheirContentChanges() {
        // The pairs differ only in the count text and in the photo URL held by the reply config.
        TestBackend.assertRebound(::CommentHeaderModel, { commentCount = "3" }, { commentCount = "4" })
        TestBackend.assertRebound(::AddReplyModel, { config = AddReplyConfig("http://127.0.0.1/a.png", false) },
            { config = AddReplyConfig("http://127.0.0.1/b.png", false) })
    }
}
