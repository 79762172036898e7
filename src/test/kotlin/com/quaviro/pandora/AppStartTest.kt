/*
 * Each test starts MainActivity through start, which records the controller for tearDown. It then
 * drives the app by selecting bottom-navigation items, clicking views, tapping text spans or
 * navigating, calling TestBackend.turn, turnUntil or idle between steps, before checking the
 * destination or the screen's content. currentDestination and shownFragment both go through the
 * NavHostFragment set as the activity's primary navigation fragment. Data comes from the local
 * content server and from Firestore documents each test writes, and TestBackend.signIn supplies
 * the user where one is needed. The player test builds a second activity from the intent the first
 * one started.
 */
package com.quaviro.pandora

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertTrue
import com.quaviro.pandora.ui_fragments.video_player.ZenleRenFragment
import com.quaviro.pandora.ui_fragments.reply_comments.ReplyCommentsFragment
import com.quaviro.pandora.data.models.ui.CommentBase
import app.ui.epoxy.AdmobAddModel
import app.di.AnimeSettings
import app.comments.CommentType
import android.text.Spanned
import android.os.Bundle
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.ui.epoxy.SeeMoreModel
import app.ui.epoxy.ProfileLinkSpan
import app.ui.epoxy.PersonListClickSpan
import app.ui.epoxy.PersonClickSpan
import com.google.firebase.Timestamp
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.firestore.FirebaseFirestore
import com.quaviro.pandora.data.models.content.episode.WatchedEpisodeMap
import com.quaviro.pandora.testing.TestBackend
import com.quaviro.pandora.ui_fragments.anime_explore.AnimeExploreFragment
import com.quaviro.pandora.ui_fragments.anime_host.AnimeHostFragment
import com.quaviro.pandora.ui_fragments.user_profile.ChangeUserPhoto
import com.quaviro.pandora.viewmodels.VideoPlayerViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The app as it starts: PandoraApp's Hilt component, MainActivity's five tabs, and the player. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Holds every activity controller a test starts, the player's included, so tearDown can pause,
     * stop and destroy each one.
     */
    private val started = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() = TestBackend.reset()

    /** Destroys what the test started, so no screen keeps observing the app's shared events. */
    @After
    fun tearDown() = started.forEach { it.pause().stop().destroy() }

    /**
     * Defaults to a plain MAIN launch; callers pass extras or a VIEW intent instead. setup takes
     * the activity through create, start and resume and makes it visible before get returns it.
     */
    private fun start(intent: Intent = Intent(Intent.ACTION_MAIN)) =
        Robolectric.buildActivity(MainActivity::class.java, intent).also { started += it }.setup().get()

    private fun MainActivity.currentDestination(): Int? {
        // The cast throws if the primary navigation fragment is missing or isn't a
        // NavHostFragment; a graph with no destination yet gives null.
        val host = supportFragmentManager.primaryNavigationFragment as NavHostFragment
        return host.navController.currentDestination?.id
    }

    /** Signed in without a photo, the options tab opens the photo prompt. */
    private fun openPhotoPrompt(): MainActivity {
        // Signed in before start, so the activity is created with the user present.
        TestBackend.signIn()
        val activity = start()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.options
        TestBackend.turn(100)
        // Checked here, so every caller begins on the photo prompt rather than the options screen.
        assertEquals(R.id.changeUserPhoto, activity.currentDestination())
        return activity
    }

    @Test
    fun startsOnTheHomeTabWithTheGalleryFromTheServer() {
        val activity = start()
        assertEquals(R.id.animeGalleryFragment, activity.currentDestination())
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // At least three rows must arrive; the exact count isn't checked.
        TestBackend.turnUntil { (list.adapter?.itemCount ?: 0) >= 3 }
    }

    @Test
    fun eachTabOpensItsScreen() {
        val activity = start()
        val bottomNav = activity.findViewById<BottomNavigationView>(R.id.bottomNavView)
        // Tabs are visited in this order, ending back on home, so every step moves to a tab other
        // than the one shown.
        for ((tab, screen) in listOf(R.id.collection to R.id.animeCollectionFragment, R.id.inbox to R.id.socialHostFragment,
                R.id.explore to R.id.animeExploreFragment, R.id.options to R.id.optionsFragment, R.id.home to R.id.animeGalleryFragment)) {
            bottomNav.selectedItemId = tab
            TestBackend.turn(100)
            assertEquals(screen, activity.currentDestination())
        }
    }

    @Test
    fun aLaunchWithAnAnimeOpensItsScreen() {
        val activity = start(Intent(Intent.ACTION_MAIN).putExtra("animeId", "moonmilk-caravan").putExtra("animeTitle", "Moonmilk Caravan"))
        TestBackend.turn(100)
        // Launching with the extras lands directly on the anime screen, and the id reaches it as a
        // navigation argument.
        assertEquals(R.id.animeHostFragment, activity.currentDestination())
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        assertEquals("moonmilk-caravan", host.navController.currentBackStackEntry!!.arguments!!.getString("animeId"))
    }

    @Test
    fun theReviewsFooterAddsTheNextPage() {
        TestBackend.signIn()
        // Seven reviews are stored before launch; the screen shows five at first, leaving two for
        // the footer to fetch.
        val reviews = FirebaseFirestore.getInstance().collection("content/moonmilk-caravan/comments")
        (1..7).forEach { reviews.document("c$it").set(mapOf("userId" to "u-delmar-8e4", "comment" to "Review $it", "timestamp" to Timestamp(1_700_000_000L + it, 0))) }
        val activity = start(Intent(Intent.ACTION_MAIN).putExtra("animeId", "moonmilk-caravan").putExtra("animeTitle", "Moonmilk Caravan"))
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // This is the controller of the anime screen's comment list, reached through the nested
        // navigation host.
        val controller = (host.childFragmentManager.primaryNavigationFragment as AnimeHostFragment).commentsController
        // Waits until the first page of five has been handed to the controller.
        TestBackend.turnUntil { controller.comments?.size == 5 }
        // The footer shows "Load more": a tap adds reviews 6 and 7 under the first five
        TestBackend.builtModels(controller).filterIsInstance<SeeMoreModel>().single().clickListener.onClick(null)
        TestBackend.turnUntil { controller.comments?.size == 7 }
        // 7 downTo 1 gives c7 through c1, so the two fetched reviews are appended after the first
        // five, newest first throughout.
        assertEquals((7 downTo 1).map { "c$it" }, controller.comments!!.map { it.documentId })
    }

    @Test
    fun anEpisodeOpensThePlayerWithItsServers() {
        val activity = start(Intent(Intent.ACTION_MAIN).putExtra("animeId", "moonmilk-caravan").putExtra("animeTitle", "Moonmilk Caravan"))
        TestBackend.turn(100)
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val animeScreen = host.childFragmentManager.primaryNavigationFragment as AnimeHostFragment
        // Episode 3 of moonmilk-caravan is clicked with its path ver/moonmilk-caravan-3, the same
        // path the server test uses.
        animeScreen.onEpisodeClick(WatchedEpisodeMap("ver/moonmilk-caravan-3", 3.0, "img/preview/moonmilk-caravan-3.png", false, 10, null))
        // The click starts another activity, which Robolectric records instead of running, so the
        // test reads that intent from the shadow.
        val playerIntent = shadowOf(activity).nextStartedActivity
        // The player is built by hand from the recorded intent and joins started, so tearDown
        // destroys it too.
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, playerIntent).also { started += it }.setup().get()
        // ViewModelProvider on the player returns the view model the screen already uses, so these
        // are the servers it shows.
        val servers = ViewModelProvider(player).get(VideoPlayerViewModel::class.java).serverRepository.servers
        TestBackend.turnUntil { servers.value != null }
        // Servers come in the preferred order: Stape, Okru, then MEGA.
        assertEquals(listOf("Stape", "Okru", "MEGA"), servers.value!!.map { it.server_title })
        // The player's banner is off in the remote config, so no ad row joins the servers
        val comments = (player.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment
        assertTrue(TestBackend.builtModels((comments as ZenleRenFragment).serversController).none { it is AdmobAddModel })
    }

    private fun MainActivity.shownFragment() =
        (supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /**
     * Builds the launch intent that opens one anime by id and title.
     */
    private fun anime(id: String, title: String) = Intent(Intent.ACTION_MAIN).putExtra("animeId", id).putExtra("animeTitle", title)

    @Test
    fun exploreScrolledToTheEndAndBackShowsEachAnimeOnce() {
        val activity = start()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.explore
        TestBackend.turn(100)
        val explore = activity.shownFragment() as AnimeExploreFragment
        val list = explore.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The first page is 24 rows; scrolling to the last one should bring in the rest, 34 in
        // all.
        TestBackend.turnUntil { (list.adapter?.itemCount ?: 0) >= 24 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        TestBackend.turnUntil { explore.viewModel.animeQueriesLiveData.value?.size == 34 }
        // Back at the top, with time to settle, the list must still hold 34 rows with 34 distinct
        // ids, so no page was added twice.
        list.scrollToPosition(0)
        TestBackend.turn(600)
        assertEquals(34, explore.viewModel.animeQueriesLiveData.value!!.map { it.animeId }.distinct().size)
        assertEquals(34, explore.viewModel.animeQueriesLiveData.value!!.size)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // tall enough for the details card under the header
    fun theAnimeScreenShowsItsRatingHeadingsAndTitle() {
        val activity = start(anime("lantern-road-express", "Lantern Road Express"))
        // Returns 0 while the rating bar isn't in the layout yet.
        val rating = { activity.findViewById<RatingBar>(R.id.ratingBar)?.rating ?: 0f }
        // Waits for a nonzero rating and for the view with id textTitleAlt, so both the header and
        // the details card are laid out.
        TestBackend.turnUntil { rating() > 0f && activity.findViewById<View>(R.id.textTitleAlt) != null }
        // 8.05 of ten is four stars
        assertEquals(4.0f, rating(), 0.01f)
        // The details banner is off in the remote config, so no ad row follows the details
        assertTrue(TestBackend.builtModels((activity.shownFragment() as AnimeHostFragment).animeInfoController).none { it is AdmobAddModel })
        // The views with ids textTitle and textTitleAlt must show the two heading strings.
        assertEquals(listOf(activity.getString(R.string.alt_titles_heading), activity.getString(R.string.synopsis_heading)),
            listOf(R.id.textTitle, R.id.textTitleAlt).map { activity.findViewById<TextView>(it).text.toString() })
        // idle lets the bookmark add finish before the snackbar's text, found by Material's own
        // id, is read.
        activity.findViewById<View>(R.id.bookmarkButton).performClick()
        TestBackend.idle()
        assertEquals("Lantern Road Express was added to your collection",
            activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
    }

    @Test
    fun aSharedLinkOpensTheAnime() {
        val activity = start(anime("moonmilk-caravan", "Moonmilk Caravan"))
        TestBackend.turn(100)
        activity.findViewById<View>(R.id.shareButton).performClick()
        TestBackend.idle()
        // The started share intent carries the text in EXTRA_TEXT, and the link is its last
        // space-separated word.
        val text = shadowOf(activity).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT)!!
        // That link is resolved, and its link query parameter is taken as the deep link.
        val link = FirebaseDynamicLinks.resolve(Uri.parse(text.substringAfterLast(' ')))!!.getQueryParameter("link")
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolving a browsable VIEW intent for the link must pick MainActivity, so the manifest's
        // intent filter matches it.
        assertEquals(MainActivity::class.java.name, activity.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        // A second activity opened with the link must land on the anime screen with the same id.
        val opened = start(view)
        TestBackend.turn(100)
        assertEquals(R.id.animeHostFragment, opened.currentDestination())
        assertEquals("moonmilk-caravan", (opened.shownFragment() as AnimeHostFragment).arguments!!.getString("animeId"))
    }

    /** Signed in, with a review that [likers] liked, the inbox tab opened on its notification. */
    private fun inboxLikedBy(vararg likers: String): Pair<MainActivity, TextView> {
        val me = TestBackend.signIn()
        // The review's document id is the signed-in user's uid, with the given likers in likeList.
        FirebaseFirestore.getInstance().collection("content/moonmilk-caravan/comments").document(me.uid).set(mapOf(
            "userId" to me.uid, "animeId" to "anime/moonmilk-caravan", "comment" to "Best caravan ever",
            "likeList" to likers.toList(), "replyCount" to 0L, "lastInteractionTimestamp" to Timestamp.now()))
        val activity = start()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.inbox
        // Waits until the inbox has laid out a notification message view.
        TestBackend.turnUntil { activity.findViewById<TextView>(R.id.notification_message) != null }
        return activity to activity.findViewById(R.id.notification_message)
    }

    @Test
    fun theInboxNamesTheLikerAndQuotesTheReviewOnce() {
        val (activity, messageView) = inboxLikedBy("u-amaryl-7f2")
        val message = messageView.text.toString()
        // Only the text before the " ·" separator is compared, so whatever follows it doesn't
        // matter here.
        assertEquals("Amaryl Voss liked your review \"Best caravan ever\"", message.substringBefore(" ·"))
        // A tap on the liker's name opens their profile
        (messageView.text as Spanned).getSpans(0, message.length, ProfileLinkSpan::class.java).single().onClick(messageView)
        TestBackend.turn(100)
        assertEquals(R.id.userProfileFragment, activity.currentDestination())
    }

    @Test
    fun aReviewLikedByTwoLeadsToTheFirstLikerAndToTheList() {
        val (activity, messageView) = inboxLikedBy("u-amaryl-7f2", "u-bennick-3c9")
        val text = messageView.text as Spanned
        // With two likers, the message carries one span for the first liker and one for the list,
        // each found exactly once.
        text.getSpans(0, text.length, PersonClickSpan::class.java).single().onClick(messageView)
        TestBackend.turn(100)
        assertEquals(R.id.userProfileFragment, activity.currentDestination())
        // Back returns to the inbox, so the same spans can be tapped again.
        activity.onBackPressed()
        TestBackend.turn(100)
        text.getSpans(0, text.length, PersonListClickSpan::class.java).single().onClick(messageView)
        TestBackend.turn(100)
        assertEquals(R.id.likeListFragment, activity.currentDestination())
    }

    @Test
    fun aReplyThatIsNotStoredStaysInTheInput() {
        TestBackend.signIn()
        // Comments are pointed at moonmilk-caravan's collection before the activity starts.
        AnimeSettings.INSTANCE.setCommentsReference("content/moonmilk-caravan/comments")
        val activity = start()
        // The opened review's document is gone, so the batch that counts the reply on it fails
        val review = CommentBase(CommentType.COMMENT, "anime/moonmilk-caravan", "gone", "", null, "Great show", null, 0L, replyCount = 0L)
        (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
            .navigate(R.id.action_global_replyCommentsFragment, Bundle().apply { putParcelable("animeReview", review) })
        TestBackend.turn(100)
        val replies = activity.shownFragment() as ReplyCommentsFragment
        replies.binding.commentReply.setText("Agreed!")
        replies.binding.sendReply.performClick()
        TestBackend.turn(100)
        // The typed text is still there after sending, which shows that a failed store keeps the
        // draft.
        assertEquals("Agreed!", replies.binding.commentReply.text.toString())
    }

    @Test
    fun backFromThePhotoPromptStaysOnTheOptionsTab() {
        val activity = openPhotoPrompt()
        // Back from the prompt returns to the options screen rather than leaving the tab.
        activity.onBackPressed()
        TestBackend.turn(100)
        assertEquals(R.id.optionsFragment, activity.currentDestination())
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPhotoPickedInThePromptShows() {
        val activity = openPhotoPrompt()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val prompt = host.childFragmentManager.primaryNavigationFragment as ChangeUserPhoto
        prompt.binding.uploadButton.performClick()
        // An 8x8 PNG is written into the cache directory with desktop ImageIO to serve as the
        // picked file.
        val photo = File(activity.cacheDir, "pick.png").also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }
        // The intent the upload button started is answered with RESULT_OK and the file's Uri, as a
        // picker returns a choice.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The prompt's image view must hold a drawable once the result is handled.
        assertNotNull(prompt.binding.imageView.drawable)
    }
}
