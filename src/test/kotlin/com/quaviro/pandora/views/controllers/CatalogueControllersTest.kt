/*
 * Exercises the Epoxy controllers directly, feeding them data and a DataViewState the way their
 * screens do and then checking the model list that TestBackend.builtModels returns. The explore,
 * search, inbox and gallery controllers are checked for which models appear, in what order and
 * what their click handlers report. One test flips the global parental filter to show that
 * genre-matched rows and previews disappear. The last test checks, through
 * TestBackend.assertRebound, that changing one bound property on a catalogue model is treated as
 * new content. The filter flag is forced off before each test and restored after it.
 */
package com.quaviro.pandora.views.controllers

import android.view.LayoutInflater
import android.view.View
import app.anime.epoxy.AnimePreviewModel
import com.quaviro.pandora.data.models.user.anime_collection.CollectionAnime
import com.quaviro.pandora.data.models.ui.AnimeInfo
import app.ui.epoxy.NextEpisodeDateModel
import app.anime.epoxy.CollectionItemModel
import app.anime.epoxy.AnimeDetailModel
import app.anime.epoxy.AnimeQueryModel
import app.anime.epoxy.AnimeRecommendedModel
import app.anime.epoxy.CarouselHeaderModel
import app.anime.epoxy.LatestEpisodeModel
import app.di.AnimeSettings
import app.ui.epoxy.AppNoticeModel
import app.ui.epoxy.LoadingFooterModel
import app.ui.epoxy.ReviewNotificationModel
import com.airbnb.epoxy.CarouselModel_
import com.quaviro.pandora.R
import com.quaviro.pandora.data.models.content.anime.partial_models.AnimePreview
import com.quaviro.pandora.data.models.content.anime.partial_models.AnimeQuery
import com.quaviro.pandora.data.models.content.episode.Episode
import com.quaviro.pandora.data.models.generic.DataViewState
import com.quaviro.pandora.data.models.social.ReviewNotification
import com.quaviro.pandora.data.models.social.UserProfile
import com.quaviro.pandora.data.models.ui.AnimeRecommended
import com.quaviro.pandora.data.models.ui.CarouselWithHeader
import com.quaviro.pandora.databinding.ViewholderLatestEpisodeBinding
import com.quaviro.pandora.testing.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The explore, search, inbox and gallery lists as their screens feed them. */
@RunWith(RobolectricTestRunner::class)
class CatalogueControllersTest {
    /**
     * The controllers receive the application context with the app theme applied.
     */
    private val context = RuntimeEnvironment.getApplication().apply { setTheme(R.style.AppTheme) }
    private val filterWas = AnimeSettings.filterEnabled

    /**
     * JUnit builds the class anew for each test, so filterWas holds the value from before that
     * test, and each test starts with the filter off.
     */
    @Before fun filterOff() { AnimeSettings.filterEnabled = false }
    @After fun restoreFilter() { AnimeSettings.filterEnabled = filterWas }

    /**
     * A search row whose genres default to "Adventure, Fantasy", a value the filter tests below
     * let pass.
     */
    private fun query(id: String, genres: String = "Adventure, Fantasy") =
        AnimeQuery(id, "http://127.0.0.1/$id.png", "Synopsis", "Title $id", "TV", genres, "2021-04-01")

    /**
     * A gallery preview whose genres default to "Mystery".
     */
    private fun preview(id: String, genres: String = "Mystery") = AnimePreview(id, "http://127.0.0.1/$id.png", "Title $id", "TV", genres)

    private val exploreCallbacks = object : ExploreController.AdapterCallbacks {
        override fun onRetry() {}
        override fun onAnimeSelected(animeId: String, animeTitle: String) {}
    }

    @Test
    fun exploreShowsOneRowPerAnimeAndALoadingFooter() {
        val controller = ExploreController(exploreCallbacks, context)
        controller.setData(listOf(query("moonmilk-caravan"), query("the-last-kiln")))
        controller.viewState = DataViewState(DataViewState.LOADING)
        val models = TestBackend.builtModels(controller)
        // Rows keep the order given to setData, and a LOADING state adds a footer after them.
        assertEquals(listOf(AnimeQueryModel::class, AnimeQueryModel::class, LoadingFooterModel::class), models.map { it::class })
        assertEquals("the-last-kiln", (models[1] as AnimeQueryModel).data.animeId)
    }

    @Test
    fun anEmptySearchShowsItsNotice() {
        val controller = QueryController(object : QueryController.QueryCallbacks {
            override fun onAnimeSelected(animeId: String, animeTitle: String) {}
            override fun onRetry() {}
        }, context)
        controller.setQueryResult(emptyList())
        controller.viewState = DataViewState(DataViewState.EMPTY)
        // An empty result in the EMPTY state builds the notice alone, with no rows.
        val notice = TestBackend.builtModels(controller).single() as AppNoticeModel
        assertEquals(context.getString(R.string.empty_search_hint), notice.messageTitle)
    }

    @Test
    fun theInboxShowsTheLoginNoticeThenNotificationsWhosePersonLeadsToTheUser() {
        // Records the id that onUserSelected receives.
        var selectedUser: String? = null
        val controller = NotificationHubController(object : NotificationHubController.Callbacks {
            override fun onSnapshotSelected(position: Int) {}
            override fun onLoginClicked() {}
            override fun onFeedRefresh() {}
            override fun onLikesClicked(likers: List<String>) {}
            override fun onUserSelected(userId: String) { selectedUser = userId }
        }, context)
        // Without a user, the inbox builds only the login notice.
        controller.viewState = DataViewState(DataViewState.NO_AUTH_USER)
        val login = TestBackend.builtModels(controller).single() as AppNoticeModel
        assertEquals(context.getString(R.string.login_action), login.messageTitle)

        val liker = UserProfile("u2", "Bram Okoro", "http://127.0.0.1/b.png")
        // The liker's profile is u2, while likeList starts with u3.
        controller.setNotifications(listOf(ReviewNotification(0, "anime/moonmilk-caravan", 1, liker,
            myReviewComment = "\"Lovely\"", likeList = listOf("u3", "u2"), snapshotIndex = 0)))
        controller.viewState = DataViewState(DataViewState.SUCCESS)
        // With a notification in the SUCCESS state, the notice gives way to a single row.
        val row = TestBackend.builtModels(controller).single() as ReviewNotificationModel
        assertEquals("u2", row.reviewNotification.userProfile.userId)
        // Clicking the person opens the liker's profile id u2, not the first entry of likeList.
        row.onPersonClick.onClick(View(context))
        assertEquals("u2", selectedUser)
    }

    @Test
    fun theGalleryShowsTheRecommendedLatestAndTitledCarousels() {
        val controller = GalleryController(object : GalleryController.AdapterCallbacks {
            override fun onAnimeSelected(animeId: String, animeTitle: String) {}
            override fun onEpisodeSelected(episode: Episode) {}
            override fun onRetry() {}
        }, context)
        controller.setRecommendedList(listOf(AnimeRecommended("moonmilk-caravan", "Moonmilk Caravan", "http://127.0.0.1/m.png", "Synopsis")))
        controller.setLatestEpisodes(listOf(Episode(null, "anime/moonmilk-caravan", 3.0, "moonmilk-caravan/3", "http://127.0.0.1/e.png", null, 12)))
        controller.setListOfCarouselWithHeader(listOf(CarouselWithHeader("Recently added", listOf(preview("the-last-kiln"))),
            CarouselWithHeader("Fantasy", listOf(preview("clockwork-orchard"), preview("exiled-crown-kitchen")))))
        controller.viewState = DataViewState(DataViewState.SUCCESS)
        val models = TestBackend.builtModels(controller)
        // The recommended carousel comes first, then a header and carousel for the latest
        // episodes, then a header and carousel for each titled row.
        assertEquals(listOf(CarouselModel_::class, CarouselHeaderModel::class, CarouselModel_::class, CarouselHeaderModel::class,
            CarouselModel_::class, CarouselHeaderModel::class, CarouselModel_::class), models.map { it::class })
        // The recommended and latest carousels each hold one model of their own kind.
        assertEquals(listOf(AnimeRecommendedModel::class), (models[0] as CarouselModel_).models().map { it::class })
        assertEquals(listOf(LatestEpisodeModel::class), (models[2] as CarouselModel_).models().map { it::class })
        // Binding to a real inflated viewholder checks what reaches the screen, not just the
        // model's fields.
        val card = ViewholderLatestEpisodeBinding.bind(LayoutInflater.from(context).inflate(R.layout.viewholder_latest_episode, null))
        ((models[2] as CarouselModel_).models()[0] as LatestEpisodeModel).bind(card)
        assertEquals("Moonmilk Caravan", card.animeTitle.text.toString())
        // The header before the latest-episode carousel also reads Recently added, so three
        // headers carry two distinct titles.
        assertEquals(listOf("Recently added", "Recently added", "Fantasy"), models.filterIsInstance<CarouselHeaderModel>().map { it.title })
        // Previews keep the order of their CarouselWithHeader.
        assertEquals(listOf("clockwork-orchard", "exiled-crown-kitchen"),
            (models[6] as CarouselModel_).models().map { (it as AnimePreviewModel).data.animeId })
    }

    @Test
    fun theParentalFilterRemovesExploreRowsAndGalleryPreviews() {
        val anime = listOf(query("moonmilk-caravan"), query("tinmoss-ghost-club", "Comedy, Ecchi"))
        val explore = ExploreController(exploreCallbacks, context)
        explore.setData(anime)
        explore.viewState = DataViewState(DataViewState.SUCCESS)
        // With the filter off, both rows are built.
        assertEquals(2, TestBackend.builtModels(explore).size)

        AnimeSettings.filterEnabled = true
        // Flipping the global flag does not rebuild the controller on its own; requestModelBuild
        // makes it read the flag again.
        explore.requestModelBuild()
        val rows = TestBackend.builtModels(explore).map { (it as AnimeQueryModel).data.animeId }
        assertFalse("tinmoss-ghost-club" in rows)
        // The expected rows are computed with passesFilter, the same rule the controller is
        // checked against.
        assertEquals(anime.filter { AnimeSettings.INSTANCE.passesFilter(it.animeGenres) }.map { it.animeId }, rows)

        val gallery = GalleryController(object : GalleryController.AdapterCallbacks {
            override fun onAnimeSelected(animeId: String, animeTitle: String) {}
            override fun onEpisodeSelected(episode: Episode) {}
            override fun onRetry() {}
        }, context)
        gallery.setListOfCarouselWithHeader(listOf(CarouselWithHeader("Comedy", listOf(preview("tinmoss-ghost-club", "Ecchi")))))
        gallery.viewState = DataViewState(DataViewState.SUCCESS)
        // The only preview is filtered out, leaving the Comedy carousel at index 1, after its
        // header, present but with no models.
        assertEquals(emptyList<Any>(), (TestBackend.builtModels(gallery)[1] as CarouselModel_).models())
    }

    @Test
    fun catalogueRowsWhoseContentChangesAreRebound() {
        val recommended = { title: String -> AnimeRecommended("moonmilk-caravan", title, "http://127.0.0.1/m.png", "Synopsis") }
        // Each pair of setups differs in one bound property. assertRebound checks that the change
        // counts as new content, so a row bound to old data would not stay on screen.
        TestBackend.assertRebound(::CollectionItemModel, { collectionAnime = CollectionAnime(preview("a")) }, { collectionAnime = CollectionAnime(preview("b")) })
        TestBackend.assertRebound(::CarouselHeaderModel, { title = "Fantasy" }, { title = "Mystery" })
        TestBackend.assertRebound(::NextEpisodeDateModel, { nextEpisodeDate = "Friday" }, { nextEpisodeDate = "Saturday" })
        TestBackend.assertRebound(::AnimeRecommendedModel, { animeRecommended = recommended("Moonmilk") }, { animeRecommended = recommended("Caravan") })
        // A second check on the same model shows that the type string counts on its own, apart
        // from the item.
        TestBackend.assertRebound(::AnimeRecommendedModel, { animeRecommendedType = "TV" }, { animeRecommendedType = "OVA" })
        TestBackend.assertRebound(::AnimeQueryModel, { data = query("a") }, { data = query("b") })
        TestBackend.assertRebound(::AnimePreviewModel, { data = preview("a") }, { data = preview("b") })
        TestBackend.assertRebound(::AnimeDetailModel, { info = AnimeInfo("", null, "One") }, { info = AnimeInfo("", null, "Two") })
    }
}
