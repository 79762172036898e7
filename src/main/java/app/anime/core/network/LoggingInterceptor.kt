package app.anime.core.network

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each request of the shared OkHttp client with its response code and time. */
object LoggingInterceptor : Interceptor {
    private const val TAG = "PandoraHttp"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        // If proceed throws, nothing is logged.
        val response = chain.proceed(request)
        // Integer division truncates, so 1_999_999 ns logs as 1 ms.
        Log.d(TAG, "${request.method} ${request.url} -> ${response.code} (${(System.nanoTime() - start) / 1_000_000} ms)")
        return response
    }
}
