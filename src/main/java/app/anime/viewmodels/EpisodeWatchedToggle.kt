/*
 * Toggles whether one episode counts as watched for the view model's anime. The single stored
 * watched episode is read from the DAO. A matching number removes that record, while any other
 * number, or no record at all, inserts a new one. The DAO read runs in the caller's context; only
 * the insert or remove action moves to IO.
 */
package app.anime.viewmodels

import android.util.Log
import app.comments.InsertWatchedEpisodeAction
import app.comments.RemoveWatchedEpisodeAction
import com.quaviro.pandora.data.models.user.watched_collection.WatchedEpisode
import com.quaviro.pandora.viewmodels.EpisodeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EpisodeViewModel.episodeWatchedToggle(episodeNum: Double) {
    userCollectionRepository.apply {
        val currentWatchedEpisode = userCollectionDao.getWatchedEpisode(animeId)
        // Exact Double match: with 5.0 stored, 5.0 counts as watched, but 6.0 does not.
        val isWatched = currentWatchedEpisode?.episodeNum == episodeNum
        Log.d(tag, "Is episode watched $isWatched")
        when (isWatched) {
            false -> withContext(Dispatchers.IO) {
                InsertWatchedEpisodeAction(this@apply,
                    WatchedEpisode(
                        animeId = animeId,
                        episodeNum = episodeNum
                    )
                ).invoke()
            }

            true -> withContext(Dispatchers.IO) {
                RemoveWatchedEpisodeAction(this@apply,
                    WatchedEpisode(
                        animeId = animeId,
                        episodeNum = episodeNum
                    )
                ).invoke()
            }
        }
    }
}
