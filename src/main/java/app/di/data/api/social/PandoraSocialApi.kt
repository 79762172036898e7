package app.di.data.api.social

import okhttp3.ResponseBody
import retrofit2.Response

/** The social API: the public profiles (name and photo) of the app's users. */
interface PandoraSocialApi {
    /**
     * Returns the raw response. The caller owns the body and must close it.
     */
    suspend fun fetchUserList(userIds: List<String>): Response<ResponseBody>
}
