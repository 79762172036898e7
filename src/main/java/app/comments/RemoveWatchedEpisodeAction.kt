package app.comments

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FieldValue
import com.quaviro.pandora.data.models.user.watched_collection.WatchedEpisode

/**
 * "Removes" one watchedEpisode: updates it in room and removes it from firestore.
 * @param {WatchedEpisode} episode to be removed.
 */
class RemoveWatchedEpisodeAction(private val repository: UserCollectionRepository,
                                      private val episode: WatchedEpisode) {
    suspend operator fun invoke(): Task<Void>? {
        // The episode is updated in Room, not deleted, yet it is removed from Firestore.
        repository.userCollectionDao.updateWatchedEpisode(episode)
        if (repository.currentUser == null) { return null }

        val watchedDocument = repository.firestoreDB.collection("users")
                .document(repository.currentUser.uid)
                .collection("data").document("watched")

        val updateMap =
                mapOf("list" to FieldValue.arrayRemove(episode))
        // arrayRemove drops it only if every field equals the stored element.
        return watchedDocument.update(updateMap)
    }
}
