/*
 * Exercises the social view models against the Firestore instance, the signed-in user and the
 * profile service that TestBackend provides. Each test seeds comment documents through comment(),
 * then builds a view model with the same arguments its fragment would pass. Names are never stored
 * in the documents: they come from UserProfileService, looked up by userId. Firestore paths are
 * derived from AnimeSettings ids or comment references, which each test sets before building the
 * view model that reads them. The tests cover replies, episode-comment paging, the player's server
 * list, like lists and the inbox, including what happens once a view model has been cleared.
 */
package com.quaviro.pandora.viewmodels

import app.replies.binding.ReplyTextWatcher
import com.quaviro.pandora.ui_fragments.reply_comments.ReplyCommentsFragment
import androidx.lifecycle.SavedStateHandle
import app.comments.CommentType
import app.comments.ServerRepository
import app.di.AnimeSettings
import app.di.UserProfileService
import app.di.data.api.social.PandoraSocialApiClient
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.quaviro.pandora.data.models.content.episode.WatchedEpisodeMap
import com.quaviro.pandora.data.models.generic.DataViewState
import com.quaviro.pandora.data.models.ui.CommentBase
import com.quaviro.pandora.testing.TestBackend
import com.quaviro.pandora.testing.TestBackend.await
import com.quaviro.pandora.ui_fragments.LikeListViewModel
import com.quaviro.pandora.ui_fragments.social_host.UserNotificationsViewModel
import com.quaviro.pandora.ui_fragments.video_player.ZenleRenViewModel
import com.squareup.moshi.Moshi
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The social screens' view models as their fragments drive them: replies, episode comments, servers, likes and the inbox. */
@RunWith(RobolectricTestRunner::class)
class SocialViewModelsTest {
    private val moshi = Moshi.Builder().build()
    /**
     * This is a getter rather than a stored value. The instance is looked up on each use, which is
     * after setUp's reset and not when the test instance is constructed.
     */
    private val firestore get() = FirebaseFirestore.getInstance()
    private val profiles = UserProfileService(PandoraSocialApiClient(TestBackend.client), moshi)
    /**
     * This is also a getter, so it resolves against the current instance. All anime-level comments
     * below live here.
     */
    private val animeComments get() = firestore.collection("content/moonmilk-caravan/comments")

    @Before
    fun setUp() = TestBackend.reset()

    /**
     * Builds a stored comment document. likeCount follows the likers, so listOf("u-fenwick-9d0",
     * me.uid) gives 2, and timestamp takes whole seconds with zero nanoseconds.
     */
    private fun comment(userId: String, text: String, at: Long, likers: List<String> = emptyList(), replies: Long = 0) = mapOf(
        "animeId" to "anime/moonmilk-caravan", "userId" to userId, "comment" to text, "timestamp" to Timestamp(at, 0),
        "likeCount" to likers.size, "likeList" to likers, "replyCount" to replies)

    /**
     * The comment a thread opens on, passed to the reply view model under the animeReview key.
     * Only its id and replyCount differ between tests.
     */
    private fun openedComment(id: String, replies: Long) =
        CommentBase(CommentType.COMMENT, "anime/moonmilk-caravan", id, "", null, "Great show", null, 0L, replyCount = replies)

    @Test
    fun aReplyGoesUnderTheOpenedCommentCountsOnItAndIsListed() {
        val user = TestBackend.signIn()
        animeComments.document("c1").set(comment("u-amaryl-7f2", "Great show", 1_700_000_000L))
        // Points the reply view model at the collection that holds c1. It is set before the view
        // model is created.
        AnimeSettings.INSTANCE.setCommentsReference("content/moonmilk-caravan/comments")
        val viewModel = ReplyCommentsViewModel(SavedStateHandle(mapOf("animeReview" to openedComment("c1", 0))), firestore, profiles)
        // With no replies yet nothing is read: the footer shows the end of the list.
        assertEquals(DataViewState.END_OF_LIST, viewModel.repliesRepository.replyState.await()!!.status)

        // The fragment only hosts the watcher. The third argument is the uid being answered, which
        // reappears as replyAt and as the stored replyAtUid.
        ReplyTextWatcher(ReplyCommentsFragment()).addReplyComment(viewModel, "Agreed!", "u-amaryl-7f2")

        val reply = viewModel.replies.await { it?.size == 1 }!!.single()
        assertEquals(CommentType.REPLY_COMMENT, reply.commentType)
        assertEquals("Agreed!", reply.comment)
        // replyAt is resolved to the answered user's profile name, while userProfile is the
        // signed-in author.
        assertEquals("Amaryl Voss", reply.replyAt!!.userName)
        assertEquals(user.uid, reply.userProfile!!.userId)
        // The reply is written under c1/replies, and the parent document's replyCount in Firestore
        // goes from 0 to 1.
        val stored = TestBackend.run { animeComments.document("c1").collection("replies").document(reply.documentId).get().await() }
        assertEquals("u-amaryl-7f2", stored.getString("replyAtUid"))
        assertEquals(1L, TestBackend.run { animeComments.document("c1").get().await() }.getLong("replyCount"))
        // The opened comment held in memory is raised as well, not only the stored one.
        assertEquals(1L, viewModel.openedComment.replyCount)
        // The thread's header, and through it the anime screen, follow this LiveData
        assertEquals(1L, viewModel.openedCommentData.value!!.replyCount)
    }

    @Test
    fun aThreadWithRepliesLoadsThemAndASignedOutReplyWritesNothing() {
        val replies = animeComments.document("c1").collection("replies")
        // r2 is one second newer than r1, so newest-first order lists r2 first.
        replies.document("r1").set(comment("u-bennick-3c9", "First", 1_700_000_001L))
        replies.document("r2").set(comment("u-corvina-5a1", "Second", 1_700_000_002L))
        AnimeSettings.INSTANCE.setCommentsReference("content/moonmilk-caravan/comments")
        TestBackend.signIn()
        val viewModel = ReplyCommentsViewModel(SavedStateHandle(mapOf("animeReview" to openedComment("c1", 2))), firestore, profiles)
        assertEquals(listOf("r2", "r1"), viewModel.replies.await()!!.map { it.documentId })

        // Signed out, the reply must not be written. idle lets pending work finish before
        // counting, so finding two documents means nothing was added.
        FirebaseAuth.getInstance().signOut()
        ReplyTextWatcher(ReplyCommentsFragment()).addReplyComment(viewModel, "Anyone?", null)
        TestBackend.idle()
        assertEquals(2, TestBackend.run { replies.get().await() }.size())
    }

    @Test
    fun theEpisodeCommentsComeAPageAtATimeNewestFirst() {
        // These two ids lead the view model to the episode comment collection seeded just below.
        AnimeSettings.INSTANCE.setAnimeId("anime/moonmilk-caravan")
        AnimeSettings.INSTANCE.setEpisodeId("ver/moonmilk-caravan-3")
        val episodeComments = firestore.collection("content/moonmilk-caravan/episodes/moonmilk-caravan-3/comments")
        (1..7).forEach { episodeComments.document("e$it").set(comment("u-delmar-8e4", "Episode comment $it", 1_700_000_000L + it)) }
        TestBackend.signIn()

        val viewModel = ZenleRenViewModel(firestore, profiles)

        // The first page holds the five newest comments, e7 down to e3, and the state reports that
        // more can be loaded.
        assertEquals(listOf("e7", "e6", "e5", "e4", "e3"), viewModel.comments.await()!!.map { it.documentId })
        // The stored document holds only the userId, so this name shows the profile lookup.
        assertEquals("Delmar Quintrell", viewModel.comments.value!!.first().userProfile!!.userName)
        assertEquals(DataViewState.CAN_LOAD_MORE, viewModel.commentsRepository.state.value!!.status)
        viewModel.loadMoreComments()
        // loadMoreComments fetches the remaining two. With nothing left, the state becomes
        // END_OF_LIST.
        assertEquals(7, viewModel.comments.await { it?.size == 7 }!!.size)
        assertEquals(DataViewState.END_OF_LIST, viewModel.commentsRepository.state.value!!.status)
    }

    @Test
    fun thePlayerListsTheEpisodesServersInThePreferredOrderAndSelectsTheFirst() {
        // The player receives the episode under the episode key; only its id and number are filled
        // in.
        val episode = WatchedEpisodeMap("ver/moonmilk-caravan-3", 3.0, "", null, null, null)
        val viewModel = VideoPlayerViewModel(SavedStateHandle(mapOf("episode" to episode)), ServerRepository(TestBackend.contentApi(), moshi))

        // The wait lasts until the first server is flagged as selected, so the list is read after
        // the default selection has been applied.
        val servers = viewModel.serverRepository.servers.await { it?.firstOrNull()?.selected == true }!!
        assertEquals(listOf("Stape", "Okru", "MEGA"), servers.map { it.server_title })
        assertEquals("Stape", viewModel.selectedServer.value!!.server_title)

        viewModel.selectServer(servers.last())
        // Selecting another server moves the flag instead of adding one: exactly one entry stays
        // selected, and selectedServer follows it.
        assertEquals(listOf(false, false, true), viewModel.serverRepository.servers.value!!.map { it.selected })
        assertEquals("MEGA", viewModel.selectedServer.value!!.server_title)
    }

    @Test
    fun theLikeListShowsTheLikersProfiles() {
        // The likers' ids arrive as an array under likeList.
        val viewModel = LikeListViewModel(SavedStateHandle(mapOf("likeList" to arrayOf("u-amaryl-7f2", "u-eszter-2b6"))), profiles)

        val likers = viewModel.profiles.await()!!
        // Compared as a set because the order of the profile lookups is not asserted.
        assertEquals(setOf("Amaryl Voss", "Eszter Halloway"), likers.map { it.userName }.toSet())
        assertEquals(DataViewState.SUCCESS, viewModel.viewState.await { it?.status == DataViewState.SUCCESS }!!.status)
    }

    @Test
    fun aLikeOnMyCommentBecomesANotificationWhereverTheCommentIs() {
        val me = TestBackend.signIn()
        val now = Timestamp.now().seconds
        // My review, liked by Fenwick and by me, last touched 50 seconds ago.
        animeComments.document(me.uid).set(comment(me.uid, "My review", now - 100, listOf("u-fenwick-9d0", me.uid))
            + ("lastInteractionTimestamp" to Timestamp(now - 50, 0)))
        // The episode comment is touched 10 seconds ago, more recently than the review, and it
        // carries its episodeId.
        firestore.collection("content/moonmilk-caravan/episodes/moonmilk-caravan-3/comments").document("e1")
            .set(comment(me.uid, "On the episode", now - 90, listOf("u-amaryl-7f2")) + ("episodeId" to "moonmilk-caravan-3")
                + ("lastInteractionTimestamp" to Timestamp(now - 10, 0)))
        // Liked only by myself, and someone else's liked comment: neither is news for me.
        animeComments.document("c2").set(comment(me.uid, "Self-liked", now - 80, listOf(me.uid)) + ("lastInteractionTimestamp" to Timestamp(now, 0)))
        animeComments.document("c3").set(comment("u-amaryl-7f2", "Not mine", now - 70, listOf("u-bennick-3c9")) + ("lastInteractionTimestamp" to Timestamp(now, 0)))

        val viewModel = UserNotificationsViewModel(firestore, profiles)

        val notifications = viewModel.notifications.await()!!
        // Only my comments liked by someone else become notifications, and my own like on the
        // review is ignored. The episode comment, touched more recently, comes before the review.
        assertEquals(listOf("Amaryl Voss", "Fenwick Marlowe"), notifications.map { it.userProfile.userName })
        // The commented text is shown wrapped in double quotes.
        assertEquals(listOf("\"On the episode\"", "\"My review\""), notifications.map { it.myReviewComment })
        // A tap opens the thread: the notification's document becomes the opened comment.
        val opened = TestBackend.run { with(viewModel) { documents[notifications.first().snapshotIndex].toComment() } }
        assertEquals("moonmilk-caravan-3", opened.episodeId)
        assertEquals("anime/moonmilk-caravan", opened.animeId)
    }

    @Test
    fun aSignedOutInboxAsksToLogIn() {
        val viewModel = UserNotificationsViewModel(firestore, profiles)

        // With no user, the inbox stops at NO_AUTH_USER and never publishes notifications.
        assertEquals(DataViewState.NO_AUTH_USER, viewModel.viewState.await()!!.status)
        assertNull(viewModel.notifications.value)
    }

    @Test
    fun aClosedInboxNoLongerFollowsTheSignIn() {
        // The view model is cleared before the sign-in, so even after idle its state stays at
        // NO_AUTH_USER.
        val viewModel = TestBackend.cleared(UserNotificationsViewModel(firestore, profiles))
        TestBackend.signIn()
        TestBackend.idle()
        assertEquals(DataViewState.NO_AUTH_USER, viewModel.viewState.value!!.status)
    }

    @Test
    fun aLikeOnAnEpisodeCommentShowsInItsList() {
        AnimeSettings.INSTANCE.setAnimeId("anime/moonmilk-caravan")
        AnimeSettings.INSTANCE.setEpisodeId("ver/moonmilk-caravan-3")
        firestore.collection("content/moonmilk-caravan/episodes/moonmilk-caravan-3/comments").document("e1")
            .set(comment("u-delmar-8e4", "Episode comment", 1_700_000_000L))
        TestBackend.signIn()
        val viewModel = ZenleRenViewModel(firestore, profiles)

        // Toggling an unliked comment marks it as liked by the current user. The wait is for the
        // re-emitted list with isUserLike set, at which point likeCount has gone from 0 to 1.
        viewModel.toggleLike(viewModel.comments.await()!!.single())
        val liked = viewModel.comments.await { it?.single()?.isUserLike == true }!!.single()
        assertEquals(1L, liked.likeCount)
    }
}
