/*
 * Builds the anime screen's view models on an in-memory Room database, the local content server
 * and the test Firestore, then drives them as their fragments do. Each view model lives in a
 * ViewModelStore cleared after the test, so its scope ends before the database closes.
 * TestBackend.run and await turn the main looper so that server answers and Firestore tasks
 * arrive. setUp clears the stores, signs the user out and empties the review id that
 * CommentLiveDataHolder shares across tests.
 */
package com.quaviro.pandora.viewmodels

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.anime.host.listeners.CustomLifecycleOwner
import app.anime.host.listeners.ReviewCallback
import app.anime.viewmodels.AnimeSubscribeToggleCoroutine
import app.anime.viewmodels.AnimeToCollectionCoroutine
import app.anime.viewmodels.CommentLiveDataHolder
import app.comments.AnimeDataRepository
import app.comments.ContentRepository
import app.comments.UserCollectionRepository
import app.di.AnimeSettings
import app.di.UserProfileService
import app.di.data.api.social.PandoraSocialApiClient
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import com.quaviro.pandora.R
import com.quaviro.pandora.databinding.FragmentContentHostBinding
import com.quaviro.pandora.testing.TestBackend
import com.quaviro.pandora.testing.TestBackend.await
import com.quaviro.pandora.ui_fragments.anime_host.AddReviewFragment
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The anime screen's view models as AnimeHostFragment and AddReviewFragment drive them, on the local server and stores. */
@RunWith(RobolectricTestRunner::class)
class AnimeScreenViewModelsTest {
    /**
     * The application is themed with AppTheme so that layouts inflated from it resolve the theme's
     * attributes.
     */
    private val context = RuntimeEnvironment.getApplication().apply { setTheme(R.style.AppTheme) }
    private val moshi = Moshi.Builder().build()
    /**
     * JUnit makes a new instance per test, so each test gets a fresh in-memory database, closed in
     * tearDown.
     */
    private val db = TestBackend.database()
    /**
     * A getter, so each use asks FirebaseFirestore for its instance anew rather than keeping the
     * first one.
     */
    private val firestore get() = FirebaseFirestore.getInstance()
    private val store = ViewModelStore()

    @Before
    fun setUp() {
        TestBackend.reset()
        // Without this, an id left by an earlier test would satisfy the await inside send at once.
        CommentLiveDataHolder.savedReviewId.value = null
    }

    @After
    fun tearDown() {
        // Clearing runs each view model's onCleared and ends its scope before the database is
        // closed.
        store.clear()
        db.close()
    }

    /** Keeps [viewModel] in a store cleared after the test, as a screen's store is, so its scope ends. */
    private fun <T : ViewModel> owned(viewModel: T): T = ViewModelProvider(store, object : ViewModelProvider.Factory {
        // The factory returns the given instance whatever class is asked for; the store keys by
        // class, so a second view model of the same class in one test would come back as the
        // first.
        @Suppress("UNCHECKED_CAST")
        override fun <V : ViewModel> create(modelClass: Class<V>): V = viewModel as V
    }).get(viewModel.javaClass)

    // Built after signing in: the repository reads the user once
    private fun collection() = UserCollectionRepository(db.getCacheDao(), TestBackend.contentApi(), db.getPageDao(), firestore, moshi)

    /**
     * Each call builds new repositories and a new view model, kept in the store until tearDown.
     */
    private fun details() = owned(AnimeDetailViewModel(
        SavedStateHandle(mapOf("animeId" to "moonmilk-caravan", "animeTitle" to "Moonmilk Caravan")), collection(),
        AnimeDataRepository(db.getPageDao(), TestBackend.contentApi(), moshi), firestore,
        UserProfileService(PandoraSocialApiClient(TestBackend.client), moshi)))

    /**
     * Awaits Firestore's Task in a coroutine while the main looper turns, so the task's callback
     * can run.
     */
    private fun document(path: String) = TestBackend.run { firestore.document(path).get().await() }

    @Test
    fun theDetailsComeFromTheServerAndTheHeaderBindsThem() {
        val viewModel = details()
        // Building the view model already set the comments path from the animeId: "content/" +
        // "moonmilk-caravan" + "/comments".
        assertEquals("content/moonmilk-caravan/comments", AnimeSettings.commentsReference)
        val header = FragmentContentHostBinding.inflate(LayoutInflater.from(context), null, false)
        // The owner is started so that the binding's LiveData observers receive values; the last
        // test shows nothing arrives before start().
        header.lifecycleOwner = CustomLifecycleOwner("header").apply { start() }
        header.setViewModel(viewModel)

        // Waits until the server's answer has filled animeDetails.
        val details = viewModel.animeDetails.await()!!
        assertEquals("Moonmilk Caravan" to "2026-12-26", details.animeTitle to details.animeDebut)
        assertEquals(listOf("Adventure", "Fantasy"), viewModel.animeInfo.await()!!.anime_genres)
        // Airing, so it can be followed; the header followed the LiveData
        assertEquals("Moonmilk Caravan", header.titleText.text.toString())
        assertEquals(View.VISIBLE, header.followToggle.visibility)
    }

    @Test
    fun theBookmarkCachesTheAnimeAndKeepsItInRoomAndTheUsersFavorites() {
        val user = TestBackend.signIn()
        val viewModel = details()
        // A fresh database holds no collection row, so the first value is false.
        assertFalse(viewModel.isInCollection.await()!!)
        // Opened from the server, not the catalogue: the row needs the anime cached first
        val added = Ref.BooleanRef()
        // The BooleanRef receives the outcome: true when the anime was added, false when it was
        // removed.
        TestBackend.run { AnimeToCollectionCoroutine(viewModel, added).invoke() }
        assertTrue(added.element)
        // run executes the suspend DAO call on the main dispatcher while turning the looper.
        assertEquals("moonmilk-caravan", TestBackend.run { db.getCacheDao().getCollectionByAnimeId("moonmilk-caravan") }!!.animeId)
        assertEquals("Moonmilk Caravan", TestBackend.run { db.getPageDao().getAnime("moonmilk-caravan") }!!.animeTitle)
        // favorite_list is an array of maps, one per anime, each keyed by animeId.
        val favorites = document("users/${user.uid}/data/favorite_animes").get("favorite_list") as List<*>
        assertEquals("moonmilk-caravan", (favorites.single() as Map<*, *>)["animeId"])

        // The filter waits for the LiveData to reach true instead of taking the false seen
        // earlier.
        assertTrue(viewModel.isInCollection.await { it == true }!!)
        // On a bookmarked anime the same call removes it: the Room row goes and favorite_list is
        // left as an empty list.
        TestBackend.run { AnimeToCollectionCoroutine(viewModel, added).invoke() }
        assertFalse(added.element)
        assertNull(TestBackend.run { db.getCacheDao().getCollectionByAnimeId("moonmilk-caravan") })
        assertEquals(emptyList<Any>(), document("users/${user.uid}/data/favorite_animes").get("favorite_list"))
    }

    @Test
    fun followingSubscribesToTheAnimesTopicAndStoresTheSubscription() {
        val viewModel = details()
        assertFalse(viewModel.isInWatchlist.await()!!)
        // The toggle returns the new state: true after subscribing to the topic named by the anime
        // id, false after the second call.
        assertTrue(TestBackend.run { AnimeSubscribeToggleCoroutine(viewModel).invoke() })
        assertTrue("moonmilk-caravan" in FirebaseMessaging.getInstance().topics)
        assertTrue(viewModel.isInWatchlist.await { it == true }!!)

        assertFalse(TestBackend.run { AnimeSubscribeToggleCoroutine(viewModel).invoke() })
        assertFalse("moonmilk-caravan" in FirebaseMessaging.getInstance().topics)
        assertFalse(viewModel.isInWatchlist.await { it == false }!!)
    }

    @Test
    fun theEpisodesTabListsEpisodesAndMarksThemWatchedUpToTheLastOne() {
        val user = TestBackend.signIn()
        // EpisodeViewModel takes the anime id from AnimeSettings, so it is set before the view
        // model is built.
        AnimeSettings.INSTANCE.setAnimeId("moonmilk-caravan")
        val viewModel = owned(EpisodeViewModel(ContentRepository(TestBackend.contentApi(), db.getPageDao(), moshi), collection()))
        // Both calls are made before any wait; the three episodes then arrive from the local
        // server.
        viewModel.getEpisodes()
        viewModel.load()
        // Pairs of episode number and watched flag, read from the LiveData's current value each
        // time it is called.
        val marks = { viewModel.watchedEpisodes.value!!.map { it.episodeNum to it.isEpWatched } }
        viewModel.watchedEpisodes.await { it?.size == 3 }
        assertEquals(listOf(1.0 to false, 2.0 to false, 3.0 to false), marks())
        assertEquals("2026-12-26", viewModel.nextEpisodeDate.await())

        // Marking episode 2 marks every earlier one: 1.0 and 2.0 become watched and 3.0 does not;
        // Room and Firestore each keep a single entry holding 2.0.
        viewModel.setWatched(2.0)
        viewModel.watchedEpisodes.await { it!![1].isEpWatched == true }
        assertEquals(listOf(1.0 to true, 2.0 to true, 3.0 to false), marks())
        // The stored animeId carries the "anime/" prefix, unlike the id used elsewhere on this
        // screen.
        assertEquals(2.0, TestBackend.run { db.getCacheDao().getWatchedEpisode("anime/moonmilk-caravan") }!!.episodeNum, 0.0)
        assertEquals(listOf(mapOf("animeId" to "anime/moonmilk-caravan", "episodeNum" to 2.0)), document("users/${user.uid}/data/watched").get("list"))

        // The same episode again takes the mark off
        viewModel.setWatched(2.0)
        // Repeating the same number clears the marks and deletes the Room row.
        viewModel.watchedEpisodes.await { it!![1].isEpWatched == false }
        assertNull(TestBackend.run { db.getCacheDao().getWatchedEpisode("anime/moonmilk-caravan") })
    }

    @Test
    fun aReviewIsTheUsersDocumentAndIsPinnedAtTheTopOfTheReviews() {
        val user = TestBackend.signIn()
        val viewModel = details()
        // The screen loads the first page of reviews when it starts: none yet
        viewModel.fetch()
        assertEquals(emptyList<Any>(), viewModel.commentListLiveData().await())
        // The host hands the fragment a component implementing ReviewCallback, whose injection
        // sets the fragment's firestore field to the test instance.
        val form = TestBackend.host(AddReviewFragment(), ReviewCallback::class.java) { it.firestore = firestore }
        // A NavController is attached to the fragment's view so that a lookup from this view finds
        // one.
        Navigation.setViewNavController(form.requireView(), NavController(context))
        // Fills the form, clicks send and returns the saved review id, then clears it so that the
        // next send waits for a new id.
        fun send(text: String, rating: Float): String? {
            form.binding.commentText.setText(text)
            form.binding.ratingBar.rating = rating
            form.binding.sendComment.performClick()
            return CommentLiveDataHolder.savedReviewId.await().also { CommentLiveDataHolder.savedReviewId.value = null }
        }
        // Without a text nothing is sent
        form.binding.sendComment.performClick()
        assertEquals(context.getString(R.string.empty_comment), ShadowToast.getTextOfLatestToast())

        // The returned id is the user's uid: each user has one review document per anime.
        assertEquals(user.uid, send("A caravan worth following", 4.5f))
        // A rating of 4.5 shows the rating_45_50 hint.
        assertEquals(context.getString(R.string.rating_45_50), form.binding.ratingHint.text.toString())
        // The saving overlay is gone once the review is saved
        assertNull(form.loadingView)
        val saved = document("content/moonmilk-caravan/comments/${user.uid}")
        assertEquals("A caravan worth following" to 4.5, saved.getString("comment") to saved.getDouble("rating"))

        // The anime screen fetches the saved review and pins it first
        viewModel.getAddedComment(user.uid, true)
        val shown = viewModel.commentListLiveData().await { !it.isNullOrEmpty() }!!.first()
        assertEquals(user.uid to "A caravan worth following", shown.documentId to shown.comment)

        // A second review from the same user rewrites the first
        send("Even better the second time", 5f)
        val edited = document("content/moonmilk-caravan/comments/${user.uid}")
        assertEquals("Even better the second time" to true, edited.getString("comment") to edited.getBoolean("wasEdited"))
    }

    @Test
    fun aTrackerDeliversToItsObserversOnlyOnceStarted() {
        // A new CustomLifecycleOwner is not started, so a LiveData observed with it holds its
        // value back until start().
        val tracker = CustomLifecycleOwner("episodes")
        val seen = mutableListOf<String>()
        MutableLiveData("Episode 1").observe(tracker) { seen += it }
        assertEquals(emptyList<String>(), seen)
        tracker.start()
        assertEquals(listOf("Episode 1"), seen)
    }
}
