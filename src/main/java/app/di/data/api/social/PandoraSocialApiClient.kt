package app.di.data.api.social

import app.anime.core.data.source.remote.ContentApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * [PandoraSocialApi] over the shared OkHttp client, on the same base URL as the content API.
 * [createCall] builds a request from path segments, which [callFactory] and [execute] run.
 */
class PandoraSocialApiClient(okHttpClient: OkHttpClient) : PandoraSocialApi {
    val callFactory: Call.Factory = okHttpClient

    /**
     * addPathSegment percent-encodes each value, so a value containing "/" stays one segment. A
     * malformed base URL makes toHttpUrl throw IllegalArgumentException.
     */
    fun createCall(params: List<ApiQueryParam>): Request = Request.Builder().url(
        ContentApiService.baseUrl().toHttpUrl().newBuilder()
            .apply { params.forEach { addPathSegment(it.value) } }.build()
    ).build()

    /**
     * This blocks until the response arrives, so it must run off the main thread.
     */
    fun execute(call: Call): Response<ResponseBody> {
        val raw = call.execute()
        // The body is handed on unread. Closing it is left to whoever gets the Response.
        return if (raw.isSuccessful) Response.success(raw.body, raw) else Response.error(raw.body!!, raw)
    }

    /**
     * withContext(Dispatchers.IO) moves the blocking execute off the caller's thread.
     */
    override suspend fun fetchUserList(userIds: List<String>): Response<ResponseBody> = withContext(Dispatchers.IO) {
        val request = createCall(listOf(ApiQueryParam("profiles")))
        // Ids ["a", "b"] give ids=a,b. An empty list sends ids with an empty value.
        val url = request.url.newBuilder().addQueryParameter("ids", userIds.joinToString(",")).build()
        execute(callFactory.newCall(request.newBuilder().url(url).build()))
    }
}
