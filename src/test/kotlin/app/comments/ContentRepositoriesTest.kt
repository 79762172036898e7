/*
 * Each test builds one catalogue repository over TestBackend's content API, the page DAO and a
 * plain Moshi, and runs its loading calls through TestBackend.run. It then checks what the
 * repository publishes and, in several tests, what reached Room. The backend is reset before every
 * test and the database is closed after it.
 */
package app.comments

import com.quaviro.pandora.data.models.content.AnimeData
import com.quaviro.pandora.data.models.generic.DataViewState
import com.quaviro.pandora.testing.TestBackend
import com.quaviro.pandora.testing.TestBackend.await
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The catalogue repositories as the view models call them, against the local content server. */
@RunWith(RobolectricTestRunner::class)
class ContentRepositoriesTest {
    private val moshi = Moshi.Builder().build()
    /**
     * JUnit makes a new instance for each test, so each test opens its own database here and
     * tearDown closes that one.
     */
    private val db = TestBackend.database()
    private val dao = db.getPageDao()

    @Before
    fun setUp() = TestBackend.reset()

    @After
    fun tearDown() = db.close()

    @Test
    fun galleryRowsComeFromTheServerAndLandInRoom() {
        val gallery = PandoraGalleryRepository(TestBackend.contentApi(), dao, moshi)
        TestBackend.run(Dispatchers.IO) {
            // Both ids go in as one comma-separated string, and the assert below shows that the
            // space after the comma doesn't reach the ids that come back.
            gallery.loadPopularAnime("moonmilk-caravan, the-last-kiln")
            gallery.loadLatestEpisodes()
            // One title with one id string yields the single carousel checked below, holding the
            // two anime named in that string.
            gallery.requestCarouselContent(listOf("Mystery"), listOf("ninefold-umbrella, skyborne-ledger"))
        }
        assertEquals(setOf("moonmilk-caravan", "the-last-kiln"), gallery.recommended.await()!!.map { it.animeId }.toSet())
        assertEquals(12, gallery.episodes.await()!!.size)
        val carousel = gallery.carousels.await()!!.single()
        assertEquals("Mystery", carousel.title)
        assertEquals(2, carousel.animeList.size)
        // The carousel's anime were stored too and can be read back by id.
        assertNotNull(TestBackend.run { dao.getAnime("skyborne-ledger") })
    }

    @Test
    fun explorePagesRunNewestFirstAcrossTwoPages() {
        val pages = AnimePaginationRepository(dao, TestBackend.contentApi(), moshi)
        // Page 0 holds 24 of the 34 items, which leaves 10 for page 1, whose second and last rows
        // are checked.
        val first = TestBackend.run { pages.getPageSnapshot(0) }!!
        assertEquals(24, first.size)
        assertEquals("moonmilk-caravan", first.first().animeId)
        assertEquals(34, pages.totalItems)
        val second = TestBackend.run { pages.getPageSnapshot(1) }!!
        assertEquals(listOf("ninefold-umbrella", "clockwork-orchard"), listOf(second[1].animeId, second.last().animeId))
        assertEquals(DataViewState.SUCCESS, pages.state.value!!.status)
    }

    @Test
    fun aTitleSearchWithFewLocalRowsAsksTheServer() {
        val query = AnimeQueryRepository(dao, TestBackend.contentApi(), moshi)
        TestBackend.run { query.getAnimeByTitle("lantern") }
        assertEquals(4, query.results.value!!.size)
        // The four results also come back from a local LIKE search, so they were written to Room.
        assertEquals(4, TestBackend.run { dao.searchAnimes("%lantern%") }.size)
    }

    @Test
    fun aTitleSearchTheServerHasNothingForKeepsTheLocalRows() {
        // A local row whose title contains dusk is saved before the search, and the result is that
        // row alone with SUCCESS.
        TestBackend.run { dao.saveAnimes(listOf(AnimeData("harbor-at-dusk", "t", "Harbor at Dusk", "TV", 8.0f, "http://127.0.0.1/h.png",
            "2026-12-01", "Synopsis", "Drama", "", 40))) }
        val query = AnimeQueryRepository(dao, TestBackend.contentApi(), moshi)
        TestBackend.run { query.getAnimeByTitle("dusk") }
        assertEquals(listOf("harbor-at-dusk"), query.results.value!!.map { it.animeId })
        assertEquals(DataViewState.SUCCESS, query.state.value!!.status)
    }

    @Test
    fun anAnimeByIdComesFromTheServerAndAnUnknownIdIsEmpty() {
        val repository = AnimeDataRepository(dao, TestBackend.contentApi(), moshi)
        // Ids go in as paths like anime/clockwork-orchard; an unknown id returns null and the
        // state ends at EMPTY.
        assertEquals("Clockwork Orchard", TestBackend.run(Dispatchers.IO) { repository.getAnimeData("anime/clockwork-orchard") }!!.animeTitle)
        assertNull(TestBackend.run(Dispatchers.IO) { repository.getAnimeData("no-such-anime") })
        assertEquals(DataViewState.EMPTY, repository.state.await { it?.status == DataViewState.EMPTY }!!.status)
    }

    @Test
    fun episodesOfAnAnimeArriveInOrder() {
        val repository = ContentRepository(TestBackend.contentApi(), dao, moshi)
        TestBackend.run(Dispatchers.IO) { EpisodeListFetch(repository, "anime/moonmilk-caravan", "Moonmilk Caravan").fetch() }
        // Episode numbers are doubles and must come in ascending order.
        assertEquals(listOf(1.0, 2.0, 3.0), repository.episodesFlow.value!!.map { it.episodeNum })
    }

    @Test
    fun serversFollowThePreferredOrder() {
        val servers = ServerRepository(TestBackend.contentApi(), moshi)
        TestBackend.run { servers.getEpisodeServer("ver/moonmilk-caravan-3", 0) }
        assertEquals(listOf("Stape", "Okru", "MEGA"), servers.servers.await()!!.map { it.server_title })
    }

    @Test
    fun anUnreachableServerGivesTheUnreachableState() {
        // The URL is saved first and restored in finally, so later tests still reach the content
        // server.
        val saved = System.getProperty("pandora.api.url")
        System.setProperty("pandora.api.url", "http://127.0.0.1:9/")
        try {
            // The API and the repository are built only after the address points at a local port
            // the test expects nothing to answer on.
            val pages = AnimePaginationRepository(dao, TestBackend.contentApi(), moshi)
            assertNull(TestBackend.run { pages.getPageSnapshot(0) })
            assertEquals(DataViewState.NET_UNREACHABLE, pages.state.value!!.status)
        } finally {
            System.setProperty("pandora.api.url", saved)
        }
    }
}
