/*
 * A suspend interface over stored anime: saveAnimes writes whole AnimeData records, and the reads
 * return either one whole record by id or other model types (AnimeQuery, AnimePreview,
 * AnimeRecommended, a debut string) chosen by search text, an index range or a list of ids.
 */
package anime.dao

import com.quaviro.pandora.data.models.content.AnimeData
import com.quaviro.pandora.data.models.content.anime.partial_models.AnimePreview
import com.quaviro.pandora.data.models.content.anime.partial_models.AnimeQuery
import com.quaviro.pandora.data.models.ui.AnimeRecommended

/**
 * The cached catalogue: anime saved from the content API and the partial views read from them.
 */
interface AnimeDataDao {
    suspend fun saveAnimes(content: List<AnimeData>)

    suspend fun searchAnimes(query: String): List<AnimeQuery>

    suspend fun getAnime(animeId: String): AnimeData?

    suspend fun getAnimesPage(from: Int, to: Int): List<AnimeQuery>

    suspend fun getAnimeDebut(animeId: String): String?

    suspend fun resolveAnimeIds(ids: List<String>): List<String>

    suspend fun getRecommended(ids: List<String>): List<AnimeRecommended>

    suspend fun getPreviews(ids: List<String>): List<AnimePreview>
}
