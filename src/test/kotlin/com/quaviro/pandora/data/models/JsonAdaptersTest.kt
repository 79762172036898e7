/*
 * Checks that Moshi's generated adapters map the API's JSON names onto AnimeData, Episode,
 * EpisodeServer and UserProfile, and that they reject a missing or null required field. A plain
 * Moshi.Builder().build() with no adapters added finds each generated adapter by class. Reading
 * back what toJson wrote, and comparing the written string, shows that writing uses the same names
 * as reading.
 */
package com.quaviro.pandora.data.models

import com.quaviro.pandora.data.models.content.AnimeData
import com.quaviro.pandora.data.models.content.episode.Episode
import com.quaviro.pandora.data.models.content.episode.EpisodeServer
import com.quaviro.pandora.data.models.social.UserProfile
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** The API's JSON read as the repositories read it: a plain Moshi finding each generated adapter. */
class JsonAdaptersTest {
    private val moshi = Moshi.Builder().build()

    /**
     * Holds every AnimeData field plus "extra", which has no matching property; the read below
     * still succeeds, so unknown keys are skipped.
     */
    private val animeJson = """{"anime_id":"moon-knight","_id":"1638316800","anime_title":"Moon Knight",
        "anime_type":"TV","anime_rating":4.5,"anime_poster":"http://127.0.0.1/p.png","anime_debut":"Finalizado",
        "anime_synopsis":"A hero.","anime_genres":"Action, Drama","anime_alt_titles":"Luna","index":31,"extra":[1]}"""

    @Test
    fun readsEachModelFromTheApiFieldNames() {
        val listType = Types.newParameterizedType(List::class.java, AnimeData::class.java)
        // List<AnimeData> loses its type argument at runtime, so the list adapter needs
        // Types.newParameterizedType; single() also asserts that exactly one element was read.
        val anime = moshi.adapter<List<AnimeData>>(listType).fromJson("[$animeJson]")!!.single()
        // anime_rating 4.5 is read into a Float property, hence 4.5f.
        assertEquals(AnimeData("moon-knight", "1638316800", "Moon Knight", "TV", 4.5f, "http://127.0.0.1/p.png",
            "Finalizado", "A hero.", "Action, Drama", "Luna", 31), anime)
        // Writing the object and reading it back yields an equal object.
        assertEquals(anime, moshi.adapter(AnimeData::class.java).fromJson(moshi.adapter(AnimeData::class.java).toJson(anime)))

        val episode = moshi.adapter(Episode::class.java).fromJson(
            """{"anime_id":"moon-knight","episode_num":2.0,"episode_id":"ver/moon-knight-2","episode_preview":"http://127.0.0.1/e.png","episode_views":7}""")!!
        // The JSON has five keys for seven constructor arguments; the two nulls are properties
        // absent from the JSON, so those are nullable and not required.
        assertEquals(Episode(null, "moon-knight", 2.0, "ver/moon-knight-2", "http://127.0.0.1/e.png", null, 7), episode)

        val server = moshi.adapter(EpisodeServer::class.java).fromJson(
            """{"episode_id":"ver/moon-knight-2","server_title":"Stape","server_allow_mobile":true,"server_id":"s1","server_url":"http://127.0.0.1/embed/1"}""")!!
        assertEquals(EpisodeServer("ver/moon-knight-2", "Stape", true, "s1", "http://127.0.0.1/embed/1"), server)
        // selected is neither a constructor argument nor in the JSON, and stays null after a read.
        assertNull(server.selected)

        val profile = moshi.adapter(UserProfile::class.java).fromJson("""{"userId":"u1","userName":"Ana","userPhoto":"http://127.0.0.1/a.png"}""")
        assertEquals(UserProfile("u1", "Ana", "http://127.0.0.1/a.png"), profile)
        // Writing gives back the exact input string, key order included.
        assertEquals("""{"userId":"u1","userName":"Ana","userPhoto":"http://127.0.0.1/a.png"}""", moshi.adapter(UserProfile::class.java).toJson(profile))
    }

    @Test
    fun rejectsAMissingOrNullRequiredField() {
        val adapter = moshi.adapter(AnimeData::class.java)
        // The message names the Kotlin property, and its JSON name too when it differs; "$" is the
        // path of the root object.
        val missing = assertThrows(JsonDataException::class.java) { adapter.fromJson(animeJson.replace(""""index":31,""", "")) }
        assertEquals("Required value 'index' missing at $", missing.message)
        val nulled = assertThrows(JsonDataException::class.java) { adapter.fromJson(animeJson.replace("\"Moon Knight\"", "null")) }
        assertEquals("Non-null value 'animeTitle' (JSON name 'anime_title') was null at $.anime_title", nulled.message)
        // server_allow_mobile is absent here, and because it is required the read throws.
        assertThrows(JsonDataException::class.java) {
            moshi.adapter(EpisodeServer::class.java).fromJson("""{"episode_id":"e","server_title":"Okru","server_id":"s","server_url":"u"}""")
        }
    }
}
