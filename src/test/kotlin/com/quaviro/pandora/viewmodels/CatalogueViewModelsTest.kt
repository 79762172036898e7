/*
 * Exercises the home gallery, explore and search view models against TestBackend's content API and
 * a per-test database, with the screens' own calls driving them. The gallery and explore view
 * models begin loading as soon as they are built, so each test builds one and then waits on its
 * LiveData. Explore paging is driven through the same coroutines and loadNextPage calls the scroll
 * listener uses. Search results are also fed into a QueryController, so the test can check what
 * the list would show. A global parental filter and an injected remote config failure are reset
 * around every test so no state leaks between them.
 */
package com.quaviro.pandora.viewmodels

import app.anime.epoxy.AnimeQueryModel
import app.anime.viewmodels.ExploreNextPageCoroutine
import app.anime.viewmodels.ExplorePreviousPageCoroutine
import app.comments.AnimePaginationRepository
import app.comments.AnimeQueryRepository
import app.comments.PandoraGalleryRepository
import app.di.AnimeSettings
import app.ui.epoxy.AppNoticeModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.quaviro.pandora.R
import com.quaviro.pandora.data.models.generic.DataViewState
import com.quaviro.pandora.testing.TestBackend
import com.quaviro.pandora.testing.TestBackend.await
import com.quaviro.pandora.views.controllers.QueryController
import com.squareup.moshi.Moshi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The home gallery, explore and search view models as their screens drive them, against the local content server. */
@RunWith(RobolectricTestRunner::class)
class CatalogueViewModelsTest {
    private val moshi = Moshi.Builder().build()
    /**
     * Each test instance opens its own database, and tearDown closes it, so dao is only valid
     * within one test.
     */
    private val db = TestBackend.database()
    private val dao = db.getPageDao()
    /**
     * JUnit builds a new instance for each test, so this reads the global flag before setUp forces
     * it off, and tearDown can restore it.
     */
    private val filterWas = AnimeSettings.filterEnabled

    @Before
    fun setUp() {
        // The reset runs first so every view model starts from the server's initial data; with the
        // filter off no row is dropped by genre, which keeps the counts below exact.
        TestBackend.reset()
        AnimeSettings.filterEnabled = false
    }

    @After
    fun tearDown() {
        AnimeSettings.filterEnabled = filterWas
        // Clears the failure injected by the unreachable test, so later remote config fetches
        // succeed again.
        FirebaseRemoteConfig.setFetchFailure(null)
        db.close()
    }

    /**
     * Only the constructor is called; nothing else starts the load before the awaits below.
     */
    private fun gallery() = AnimeGalleryViewModel(PandoraGalleryRepository(TestBackend.contentApi(), dao, moshi))

    @Test
    fun theGalleryRowsFollowRemoteConfig() {
        val viewModel = gallery()
        val carousels = viewModel.carousels.await()!!
        // Titles and row sizes are checked together, so a row landing under the wrong header also
        // fails: five rows holding 6, 5, 4, 5 and 5 previews.
        assertEquals(listOf("Recently added", "Fantasy", "Mystery", "Comedy", "Drama"), carousels.map { it.title })
        assertEquals(listOf(6, 5, 4, 5, 5), carousels.map { it.animeList.size })
        // Recommendations are compared as a set because their order is not asserted; the latest
        // episodes are checked only by count.
        assertEquals(
            setOf("moonmilk-caravan", "the-last-kiln", "lantern-road-express", "shorecall-sisters", "verdigris-gear-requiem"),
            viewModel.recommended.await()!!.map { it.animeId }.toSet()
        )
        assertEquals(12, viewModel.episodes.await()!!.size)
        assertEquals(DataViewState.SUCCESS, viewModel.viewState.value!!.status)
    }

    @Test
    fun aRemoteConfigFailureLeavesTheGalleryUnreachable() {
        FirebaseRemoteConfig.setFetchFailure(IllegalStateException("offline"))
        val viewModel = gallery()
        // With the fetch failing, the view model has to stop at NET_UNREACHABLE without publishing
        // any recommended list or carousel.
        viewModel.viewState.await { it?.status == DataViewState.NET_UNREACHABLE }
        assertNull(viewModel.recommended.value)
        assertNull(viewModel.carousels.value)
    }

    private fun explore() = AnimeExploreViewModel(AnimePaginationRepository(dao, TestBackend.contentApi(), moshi))

    @Test
    fun exploreLoadsTheFirstPageThenTheNextOneAtTheBottom() {
        val viewModel = explore()
        assertEquals("moonmilk-caravan", viewModel.animeQueriesLiveData.await { it?.size == 24 }!!.first().animeId)
        // Joining the initial load job first keeps the next-page call from running alongside it.
        TestBackend.run { viewModel.loadJob!!.join() }
        // What ExploreScrollListener launches once the last of the 24 rows is visible.
        TestBackend.run { ExploreNextPageCoroutine(viewModel, 23, 24).invoke() }
        // The next page takes the list from 24 to 34 rows, ending at clockwork-orchard, and moves
        // currentPage to 1.
        val rows = viewModel.animeQueriesLiveData.await { it?.size == 34 }!!
        assertEquals("clockwork-orchard", rows.last().animeId)
        assertEquals(1, viewModel.currentPage)
        assertEquals(DataViewState.SUCCESS, viewModel.paginationRepository.stateLiveData.value!!.status)
    }

    @Test
    fun exploreDropsTheOldestPageOnceItHoldsMoreThan72Rows() {
        val viewModel = explore()
        // Pages are only requested once the first load has finished.
        TestBackend.run { viewModel.loadJob!!.join() }
        // 24 rows, then 48, 72, 96; the fifth page finds 96 > 72 and drops 24 first.
        repeat(4) { TestBackend.run { viewModel.loadNextPage(0) } }
        assertEquals(96, viewModel.animeQueriesLiveData.await { it?.size == 96 }!!.size)
        // Each drop moves the first held page on; paging back loads the one before it and drops the last.
        TestBackend.run { viewModel.loadNextPage(1) }
        // After the held rows pass 72, the following load drops the oldest page, which leaves
        // firstPage at 2.
        assertEquals(2, viewModel.firstPage)
        TestBackend.run { ExplorePreviousPageCoroutine(viewModel, 0, 82).invoke() }
        // Paging back reloads page 1 and trims the tail, so firstPage returns to 1 with 68 rows
        // held.
        assertEquals(1 to 68, viewModel.firstPage to viewModel.animeQueriesLiveData.await { it?.size == 68 }!!.size)
    }

    private fun query() = AnimeQueryViewModel(AnimeQueryRepository(dao, TestBackend.contentApi(), moshi))

    private val queryCallbacks = object : QueryController.QueryCallbacks {
        override fun onAnimeSelected(animeId: String, animeTitle: String) {}
        override fun onRetry() {}
    }

    /** A QueryController fed the way AnimeSearchFragment's observers feed it. */
    private fun controllerFor(viewModel: AnimeQueryViewModel): QueryController {
        val context = RuntimeEnvironment.getApplication().apply { setTheme(R.style.AppTheme) }
        val controller = QueryController(queryCallbacks, context)
        // observeForever needs no lifecycle owner. The observers live as long as the view model,
        // and each test builds a new one.
        viewModel.queryState.results.observeForever { controller.setQueryResult(it) }
        viewModel.queryState.state.observeForever { controller.viewState = it }
        return controller
    }

    @Test
    fun aTitleSearchListsTheFourLanternAnime() {
        val viewModel = query()
        val controller = controllerFor(viewModel)
        viewModel.lastQuery = "lantern"
        // The search runs with the query already stored on the view model.
        TestBackend.run { viewModel.searchAnime(viewModel.lastQuery) }
        val results = viewModel.queryState.results.await()!!
        assertEquals(4, results.size)
        // All four hits carry Lantern in their title, and the controller turns each hit into
        // exactly one AnimeQueryModel with nothing else around them.
        assertTrue(results.all { it.animeTitle.contains("Lantern") })
        assertEquals(DataViewState.SUCCESS, viewModel.queryState.state.value!!.status)
        val models = TestBackend.builtModels(controller)
        assertEquals(List(4) { AnimeQueryModel::class }, models.map { it::class })
    }

    @Test
    fun aSearchWithNoMatchShowsTheEmptyNotice() {
        val viewModel = query()
        val controller = controllerFor(viewModel)
        TestBackend.run { viewModel.searchAnime("no such title") }
        // An unmatched search ends in EMPTY and never publishes a result list.
        assertEquals(DataViewState.EMPTY, viewModel.queryState.state.value!!.status)
        assertNull(viewModel.queryState.results.value)
        // With no results the controller builds the notice alone, titled with the empty-search
        // hint.
        val notice = TestBackend.builtModels(controller).single() as AppNoticeModel
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.empty_search_hint), notice.messageTitle)
    }
}
