@file:JvmName("ProfileCache")

package app.user.profile

import app.di.UserProfileService
import com.quaviro.pandora.data.models.social.UserProfile

/**
 * Puts [update] in [service]'s profile cache under [uid], so that names and photos shown after a
 * profile change are the new ones. UserProfileService keeps the cache private and has no public
 * update yet (the listeners' checks name its parameters `uid` and `update`), so this reaches it
 * by reflection until the service offers one.
 */
fun updateCachedProfile(service: UserProfileService, uid: String, update: UserProfile) {
    @Suppress("UNCHECKED_CAST")
    val profiles = UserProfileService::class.java.getDeclaredField("userProfiles")
        .apply { isAccessible = true }.get(service) as MutableMap<String, UserProfile>
    profiles[uid] = update
}
