/*
 * Fetches the user for userId through userProfileService and posts the result to liveData, which
 * works off the main thread.
 */
package app.user.profile

import com.quaviro.pandora.ui_fragments.user_profile.UserProfileViewModel

internal class UserDataFetchCoroutine(private val viewModel: UserProfileViewModel) {
    suspend operator fun invoke() {
        viewModel.liveData.postValue(viewModel.userProfileService.getUser(viewModel.userId))
    }
}
