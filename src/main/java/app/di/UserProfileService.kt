package app.di

import app.anime.viewmodels.GenericTypes
import app.di.data.api.social.ApiQueryParam
import app.di.data.api.social.PandoraSocialApi
import app.di.data.api.social.PandoraSocialApiClient
import com.quaviro.pandora.data.models.social.UserProfile
import com.quaviro.pandora.data.models.social.UserProfileJsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.lang.reflect.Type

/**
 * Repository: it lookup in [userProfiles] to check if a specific user has already been downloaded, if so return its profile
 * if not it downloads and retrieves all users in one HTTP call and stores them in [userProfiles] to avoid future download
 */
class UserProfileService constructor(
    private val pandoraSocialApi: PandoraSocialApi,
    private val moshi: Moshi
) {
    /**
     * Profiles cached by userId for the life of this service. Nothing shown evicts entries, and
     * the map is not synchronized.
     */
    @JvmField
    val userProfiles = mutableMapOf<String, UserProfile>()

    /**
     * Gets all users store in the [userProfiles] map. If some users was not find call a service that returns profile data
     * for the requested users and save them in the [userProfiles] map
     */
    suspend fun getUserList(userIds: List<String>): List<UserProfile> {
        // Ids with no cached profile are dropped, so a shorter result means at least one cache
        // miss. A duplicated id counts once per occurrence.
        val profilesOnCache = userIds.mapNotNull {
            userProfiles[it]
        }

        // A single miss makes the whole id list go out in one request, including ids that were
        // already cached.
        if (profilesOnCache.size < userIds.size) {
            return try {
                // Moshi needs the full List<UserProfile> type at runtime, because generic type
                // arguments are erased on the JVM.
                val listType: Type = GenericTypes.newParameterizedType(
                    MutableList::class.java,
                    UserProfile::class.java
                )
                val usersAdapter = moshi.adapter<List<UserProfile>>(listType)
                val response = pandoraSocialApi.fetchUserList(userIds)
                // A failed response or an empty body leaves usersList null, which sends every id
                // to a default profile below.
                val usersList: List<UserProfile>? = if (response.isSuccessful && response.body() != null) {
                    val jsonBodyString: String = response.body()!!.string()
                    usersAdapter.fromJson(jsonBodyString)
                } else {
                    null
                }
                // Each returned profile is cached under its own userId, not under the requested
                // id.
                usersList?.forEach {
                    userProfiles[it.userId] = it
                }

                // Without a parsed list, every requested id gets a placeholder. Placeholders are
                // never cached, so a later call retries the network.
                usersList ?: userIds.map {
                    createDefaultProfile(it)
                }
            } catch (e: Exception) {
                userIds.map {
                    createDefaultProfile(it)
                }
            }
        }

        return profilesOnCache

    }

    /**
     * Gets a profile store in the [userProfiles] map. If profile was not find call a service that returns profile data
     * for the requested user and save it in the [userProfiles] map
     */
    suspend fun getUser(userId: String): UserProfile {
        // The lookup order is cache, then network, then placeholder, so this never returns null.
        return userProfiles[userId] ?: getUserProfileFromNetWork(userId) ?: createDefaultProfile(userId)
    }

    /**
     * Downloads the profile of the requested user on the IO dispatcher, stores it in the [userProfiles] map
     * and returns the stored profile, if any
     */
    suspend fun getUserProfileFromNetWork(userId: String): UserProfile? {
        return coroutineScope {

            // The blocking HTTP call runs on the IO dispatcher, and await suspends the caller
            // until it finishes.
            async(Dispatchers.IO) {
                try {
                    // This cast needs the concrete client. If the cast fails, the exception is
                    // swallowed by the catch below.
                    val api = pandoraSocialApi as PandoraSocialApiClient
                    val profileAdapter = UserProfileJsonAdapter(moshi)
                    val call = api.createCall(
                        listOf(
                            ApiQueryParam("profile"),
                            ApiQueryParam(userId)
                        )
                    )
                    val callAsync = api.callFactory.newCall(call)
                    val response = api.execute(callAsync)
                    val userProfile = if (response.isSuccessful && response.body() != null) {
                        val jsonBodyString: String = response.body()!!.string()
                        profileAdapter.fromJson(jsonBodyString)
                    } else {
                        null
                    }

                    userProfile?.let {
                        this@UserProfileService.userProfiles[userId] = it
                    }

                } catch (e: Exception) {
                    // ignored: the caller falls back to a default profile
                }
                return@async true
            }.await()
            // The result is read back from the cache, so a failed download gives null, or any
            // profile cached earlier.
            userProfiles[userId]
        }
    }


    fun createDefaultProfile(uid: String): UserProfile {
        return UserProfile(
            userId = uid,
            userName = UNDEFINED_USER,
            userPhoto = AVATAR_PLACEHOLDER
        )
    }

    companion object {
        const val UNDEFINED_USER = "undefined"
        const val AVATAR_PLACEHOLDER = "https://stickershop.line-scdn.net/stickershop/v1/sticker/47011/android/sticker.png;compress=true"
    }
}
