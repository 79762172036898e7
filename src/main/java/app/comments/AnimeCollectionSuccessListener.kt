/*
 * Reads the Firestore document holding the user's favorites, turns each entry of its favorite_list
 * array into a UserCollection, and hands the list to the repository's caching step on a background
 * coroutine.
 */
package app.comments

import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import com.quaviro.pandora.data.models.user.anime_collection.UserCollection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnimeCollectionSuccessListener<TResult>(
    private val repository: UserCollectionRepository
) : OnSuccessListener<TResult> {
    override fun onSuccess(result: TResult) {
        val document = result as DocumentSnapshot
        // A missing document is the normal state for a user with no saved favorites, so nothing is
        // inserted.
        if (!document.exists()) {
            Log.d(repository.TAG, "onSuccess: User has no favorites stored on firestore yet")
            return
        }
        (document.get("favorite_list") as MutableList<Map<String, String>>?)?.let { list ->
            val collections = list.map { map ->
                UserCollection(
                    animeId = map["animeId"] as String,
                    addedTimestamp = map["addedTimestamp"] as String
                )
            }
            repository.scope.launch(Dispatchers.IO) {
                repository.insertAnimeList(collections)
            }
        }
    }
}
