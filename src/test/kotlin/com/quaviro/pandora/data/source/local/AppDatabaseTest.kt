/*
 * Writes catalogue rows and user rows through the app's AppDatabase singleton and reads them back
 * through its DAOs, checking page ranges, title search, the collection, watched episodes and
 * subscriptions. runBlocking runs the suspend DAO calls in order, and a local LiveData await idles
 * the main looper so that Room's observed queries can deliver.
 */
package com.quaviro.pandora.data.source.local

import androidx.lifecycle.LiveData
import org.robolectric.RuntimeEnvironment
import app.subscription.UserSubscription
import com.quaviro.pandora.data.models.content.AnimeData
import com.quaviro.pandora.data.models.user.anime_collection.UserCollection
import com.quaviro.pandora.data.models.user.watched_collection.WatchedEpisode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    /**
     * Builds an AnimeData whose id, texts and image URL derive from index; the last argument,
     * index, is the field that pages are ranged over.
     */
    private fun anime(index: Int, title: String = "Anime $index", alt: String = "") = AnimeData(
        "anime-$index", "t$index", title, "TV", 4.5f, "http://127.0.0.1/p/$index.png",
        "Finalizado", "Synopsis $index", "Action, Drama", alt, index
    )

    /**
     * Observes forever and idles the main looper up to 100 times, 20 ms apart (about 2 s),
     * returning the first non-null value, or null if none arrives.
     */
    private fun <T> LiveData<T>.await(): T? {
        var value: T? = null
        observeForever { value = it }
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (value != null) return value
            Thread.sleep(20)
        }
        return value
    }

    @Test
    fun catalogueAndUserTablesRoundTripThroughTheAppsDaos() = runBlocking {
        // getDatabase returns the process-wide instance rather than an in-memory database.
        val db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication())
        // The app's database lives as long as the process, so other tests' rows may be there.
        withContext(Dispatchers.IO) { db.clearAllTables() }
        val content = db.getPageDao()
        val user = db.getCacheDao()

        // A page is an index range read newest first.
        content.saveAnimes((1..30).map { anime(it) } + anime(31, "Moon Knight", "Luna Caballero"))
        // From 8 to 31 inclusive is 31 − 8 + 1 = 24 rows, ordered by index descending: anime-31
        // first, anime-8 last.
        val page = content.getAnimesPage(from = 8, to = 31)
        assertEquals(24, page.size)
        assertEquals(listOf("anime-31", "anime-30"), page.take(2).map { it.animeId })
        assertEquals("anime-8", page.last().animeId)

        // Title search matches the title or the alternative titles.
        assertEquals(listOf("anime-31"), content.searchAnimes("%Caballero%").map { it.animeId })
        // The caller supplies the % wildcards; "%Moon%" matches only anime-31's title.
        assertEquals(listOf("anime-31"), content.searchAnimes("%Moon%").map { it.animeId })
        assertEquals("Finalizado", content.getAnimeDebut("anime-31"))
        assertNull(content.getAnime("missing"))
        // Ids with no row are left out rather than kept as null.
        assertEquals(listOf("anime-2"), content.resolveAnimeIds(listOf("anime-2", "missing")))

        // The timestamp string is stored as given and read back unchanged.
        user.insertCollection(UserCollection("anime-3", "2026-12-01"))
        assertEquals("2026-12-01", user.getCollectionByAnimeId("anime-3")?.addedTimestamp)
        // Each observed collection row joins to its cached anime, so it exposes anime.animeId.
        assertEquals(listOf("anime-3"), user.observeCollection().await()?.map { it.anime.animeId })

        user.insertWatchedEpisode(WatchedEpisode("anime-3", 12.5))
        // first() takes the Flow's current value; a delta of 0.0 demands exactly 12.5.
        assertEquals(12.5, user.observeWatchedEpisodes("anime-3").first().episodeNum, 0.0)

        user.insertCollectionItem(UserSubscription("anime-3"))
        // Inserting a UserSubscription for anime-3 makes observeIsWatched emit true for that id.
        assertTrue(user.observeIsWatched("anime-3").await()!!)
    }
}
