/*
 * Loads the watched document's list array into local WatchedEpisode rows, converting each entry's
 * number to Double and inserting the batch on the repository's IO scope. A missing document or
 * list field leaves the database untouched.
 */
package app.comments

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import com.quaviro.pandora.data.models.user.watched_collection.WatchedEpisode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Getting all the episodes watched. Casting is needed in this method.
 */
class WatchedEpisodesSuccessListener<TResult>(
    private val repository: UserCollectionRepository
) : OnSuccessListener<TResult> {
    override fun onSuccess(result: TResult) {
        val snapshot = result as DocumentSnapshot
        (snapshot.get("list")
                as MutableList<Map<String, Any>>?)?.let { list ->

                    val episodesList = list.map {
                        // Firestore hands back whole numbers as Long and fractional ones as
                        // Double, so episodeNum is normalised: a stored 3 arrives as 3L and
                        // becomes 3.0.
                        element ->
                        WatchedEpisode(
                            animeId = element["animeId"] as String,
                            episodeNum = when (val num = element["episodeNum"]) {
                                is Double -> {
                                    num
                                }
                                is Int -> {
                                    num.toDouble()
                                }
                                is Long -> {
                                    num.toDouble()
                                }

                                else -> throw Throwable("Required Double value (episodeNum) cannot be casted to Int, ($num)")
                            }
                        )
                    }
                    // An entry of any other type throws out of onSuccess before this launch, so
                    // none of the batch is inserted.
                    repository.scope.launch(Dispatchers.IO) {
                        repository.userCollectionDao.insertWatchedEpisodes(episodesList)
                    }
                }
    }
}
