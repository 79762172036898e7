/*
 * Builds each content request by hand. url() appends path segments and at most one query parameter
 * to the base URL, get() runs the GET on the IO dispatcher, and wrap() turns the raw reply into a
 * Retrofit Response. The anime, page, search, episode and latest-episode calls are wrapped, while
 * the server, carousel and by-id calls hand back the raw OkHttp response. The base URL is read
 * again on every url() call.
 */
package app.anime.core.data.source.remote

import app.di.data.api.social.ApiQueryParam
import com.app.pandora.data.sources.remote.PandoraContentApi
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * [PandoraContentApi] over the shared OkHttp client. The base URL is the setting
 * `pandora.api.url` (a system property), by default the content server on this machine.
 */
class ContentApiService(private val okHttpClient: OkHttpClient) : PandoraContentApi {

    override suspend fun findAnimeByIdEndpoint(id: String) = wrap(get(url("anime", id)))

    override suspend fun queryAnimes(page: Int) = wrap(get(url("animes", query = "page" to page.toString())))

    override suspend fun findAnimesByTitleEndpoint(title: String) =
        wrap(get(url("search", query = "title" to title)))

    override suspend fun getEpisodes(url: String, status: Int, query: String) = wrap(
        get(url("episodes", url).newBuilder().addQueryParameter("status", status.toString())
            .addQueryParameter("query", query).build())
    )

    /**
     * The request has already run by the time the Deferred is made, so it comes back completed;
     * the parameter values become path segments in their given order.
     */
    override suspend fun latestEpisodesCall(params: List<ApiQueryParam>): Deferred<Response<ResponseBody>> =
        CompletableDeferred(wrap(get(url(*params.map { it.value }.toTypedArray()))))

    override suspend fun getCarouselContent(ids: List<String>) = getAnimesByIds(ids)

    override suspend fun fetchEpisodeServer(slug: String, number: Int, url: String) = get(
        url("servers", slug).newBuilder().addQueryParameter("number", number.toString())
            .addQueryParameter("url", url).build()
    )

    /**
     * Ids go in one comma-joined parameter: [a, b] gives animes/ids?ids=a,b.
     */
    override suspend fun getAnimesByIds(ids: List<String>) =
        get(url("animes", "ids", query = "ids" to ids.joinToString(",")))

    override suspend fun fetchAnimes(ids: List<String>) = getAnimesByIds(ids)

    private fun url(vararg segments: String, query: Pair<String, String>? = null): HttpUrl =
        baseUrl().toHttpUrl().newBuilder().apply {
            segments.forEach { addPathSegment(it) }
            query?.let { addQueryParameter(it.first, it.second) }
        }.build()

    /**
     * execute() blocks, hence the IO dispatcher; the response body is left open for the caller.
     */
    private suspend fun get(url: HttpUrl): okhttp3.Response = withContext(Dispatchers.IO) {
        okHttpClient.newCall(Request.Builder().url(url).build()).execute()
    }

    /**
     * Response.error needs a body, so an unsuccessful reply without one ends in a
     * NullPointerException here.
     */
    private fun wrap(raw: okhttp3.Response): Response<ResponseBody> =
        if (raw.isSuccessful) Response.success(raw.body, raw) else Response.error(raw.body!!, raw)

    companion object {
        const val DEFAULT_BASE_URL = "http://127.0.0.1:8089/"

        fun baseUrl(): String = System.getProperty("pandora.api.url", DEFAULT_BASE_URL)!!
    }
}
