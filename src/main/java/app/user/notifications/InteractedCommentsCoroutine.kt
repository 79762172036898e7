/*
 * Suspending callable that passes a Firestore query snapshot to the notifications view model,
 * which turns it into notifications.
 */
package app.user.notifications

import com.google.firebase.firestore.QuerySnapshot
import com.quaviro.pandora.ui_fragments.social_host.UserNotificationsViewModel

internal class InteractedCommentsCoroutine(
    private val binding: UserNotificationsViewModel.InteractedCommentsListener,
    private val querySnapshot: QuerySnapshot
) {
    suspend operator fun invoke() {
        binding.viewModel.mapAnimeReviewsToNotifications(querySnapshot)
    }
}
