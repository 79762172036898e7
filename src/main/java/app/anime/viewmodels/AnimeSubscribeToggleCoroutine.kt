package app.anime.viewmodels

import com.quaviro.pandora.viewmodels.AnimeDetailViewModel

/**
 * Anime update subscriptions
 * */
internal class AnimeSubscribeToggleCoroutine(private val viewModel: AnimeDetailViewModel) {
    /** True when the anime is followed afterwards (a failed unfollow leaves it followed). */
    suspend operator fun invoke(): Boolean {
        // A null watchlist value counts as subscribed, so the unsubscribe branch runs.
        return if (viewModel.isInWatchlist.value == false) {
            // Subscriptions use the id without the "anime/" prefix; every occurrence is removed,
            // case-sensitively.
            viewModel.subscribeTo(
                viewModel.animeId.replace(
                    "anime/", "", false
                )
            )
        } else !viewModel.unsubscribeFrom(
            viewModel.animeId.replace(
                "anime/", "", false
            )
        )
    }
}
