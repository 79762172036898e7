/*
 * Tests sign a user in through TestBackend where they need one, write documents with the Firestore
 * client, and then drive the collection, comment and profile code against those documents. The
 * comment repository and the profile test share one UserProfileService, built on the social API
 * client over TestBackend.client. The backend is reset before each test and the database is closed
 * after it.
 */
package app.comments

import app.di.UserProfileService
import app.di.data.api.social.PandoraSocialApiClient
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import com.quaviro.pandora.data.models.generic.DataViewState
import com.quaviro.pandora.testing.TestBackend
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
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

/** The user's collection, comments and profiles, against the document store and the local server. */
@RunWith(RobolectricTestRunner::class)
class UserDataRepositoriesTest {
    private val moshi = Moshi.Builder().build()
    private val db = TestBackend.database()
    /**
     * A getter, so each use calls getInstance at that moment, after setUp has run, instead of
     * holding an instance made along with the test object.
     */
    private val firestore get() = FirebaseFirestore.getInstance()
    private val profiles = UserProfileService(PandoraSocialApiClient(TestBackend.client), moshi)

    @Before
    fun setUp() = TestBackend.reset()

    @After
    fun tearDown() = db.close()

    @Test
    fun theCollectionIsReadBackFromTheUsersDocuments() {
        val user = TestBackend.signIn()
        val favorites = firestore.collection("users").document(user.uid).collection("data").document("favorite_animes")
        favorites.set(mapOf("favorite_list" to listOf(mapOf("animeId" to "clockwork-orchard", "addedTimestamp" to "2026-12-01", "animeItem" to 0))))
        val repository = UserCollectionRepository(db.getCacheDao(), TestBackend.contentApi(), db.getPageDao(), firestore, moshi)
        // Source.SERVER reads from the backend rather than the local cache, so the snapshot holds
        // the document just set.
        val document = TestBackend.run { favorites.get(Source.SERVER).await() }
        // The success listener is called by hand with that snapshot.
        AnimeCollectionSuccessListener<DocumentSnapshot>(repository).onSuccess(document)
        val stored = TestBackend.run(Dispatchers.IO) {
            // The row is written some time after onSuccess returns, so it is polled every 10 ms
            // until it exists.
            var row = repository.userCollectionDao.getCollectionByAnimeId("clockwork-orchard")
            while (row == null) { Thread.sleep(10); row = repository.userCollectionDao.getCollectionByAnimeId("clockwork-orchard") }
            row
        }
        assertEquals("2026-12-01", stored.addedTimestamp)
        // The anime's details were saved to the page table as well.
        assertEquals("Clockwork Orchard", TestBackend.run { db.getPageDao().getAnime("clockwork-orchard") }!!.animeTitle)
    }

    @Test
    fun commentsPageLikeAddAndDelete() {
        val user = TestBackend.signIn()
        val comments = firestore.collection("content").document("moonmilk-caravan").collection("comments")
        (1..7).forEach { i ->
            comments.document("c$i").set(mapOf("timestamp" to Timestamp(1_700_000_000L + i, 0), "userId" to "u-amaryl-7f2",
                "comment" to "Comment $i", "likeCount" to 0, "likeList" to emptyList<String>(), "replyCount" to 0))
        }
        // The seven comments above are one second apart, so c7 is the newest and leads the first
        // page of five.
        val repository = CommentRepository(comments, CommentType.COMMENT, profiles)

        val page = TestBackend.run { repository.getComments() }!!
        assertEquals(listOf("c7", "c6", "c5", "c4", "c3"), page.map { it.documentId })
        assertEquals("Amaryl Voss", page.first().userProfile!!.userName)
        assertEquals(DataViewState.CAN_LOAD_MORE, repository.state.value!!.status)

        // The returned list holds everything loaded so far: five plus the remaining two, which is
        // 7.
        assertEquals(7, TestBackend.run { repository.getMoreComments() }!!.size)
        assertEquals(DataViewState.END_OF_LIST, repository.state.value!!.status)

        // The like is written straight to the document, adding the user's uid to likeList and 1 to
        // likeCount, and a refetch must show it as the user's own like.
        repository.commentRef("c4").update(mapOf("likeList" to FieldValue.arrayUnion(user.uid), "likeCount" to FieldValue.increment(1)))
        val liked = TestBackend.run { repository.fetchComment("c4", false) }!!.single { it.documentId == "c4" }
        assertTrue(liked.isUserLike!!)
        assertEquals(1L, liked.likeCount)

        comments.document("c8").set(mapOf("timestamp" to Timestamp.now(), "userId" to user.uid, "comment" to "Mine"))
        // c8 has no like or reply fields; refetched, it comes first, with the profile name of the
        // user that signIn created.
        val mine = TestBackend.run { repository.fetchComment("c8", true) }!!.first()
        assertEquals("c8", mine.documentId)
        assertEquals("Ana", mine.userProfile!!.userName)

        // deleteComment returns the list without c8, and the document is gone from the store too.
        val afterDelete = TestBackend.run { repository.deleteComment("c8") }!!
        assertFalse(afterDelete.any { it.documentId == "c8" })
        assertFalse(TestBackend.run { comments.document("c8").get().await() }.exists())
    }

    @Test
    fun aSignedOutUserIsAskedToLogIn() {
        // There is no signIn here, so the repository returns null and reports NO_AUTH_USER.
        val repository = CommentRepository(firestore.collection("content/x/comments"), CommentType.COMMENT, profiles)
        assertNull(TestBackend.run { repository.getComments() })
        assertEquals(DataViewState.NO_AUTH_USER, repository.state.value!!.status)
    }

    @Test
    fun aProfileComesFromTheSocialApiOrFallsBackToThePlaceholder() {
        assertEquals("Amaryl Voss", TestBackend.run { profiles.getUser("u-amaryl-7f2") }.userName)
        // An id the social API doesn't know gets the UNDEFINED_USER placeholder name rather than
        // an error.
        assertEquals(UserProfileService.UNDEFINED_USER, TestBackend.run { profiles.getUser("nobody") }.userName)
    }
}
