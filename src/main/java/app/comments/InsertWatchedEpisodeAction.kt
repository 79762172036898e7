/*
 * Records a watched episode locally first. If a user is signed in, it also adds the episode to the
 * list array of that user's watched document in Firestore and returns the write task; signed-out
 * calls get null after the local insert.
 */
package app.comments

import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.SetOptions
import com.google.android.gms.tasks.Task
import com.quaviro.pandora.data.models.user.watched_collection.WatchedEpisode

/**
 * Inserts a new watchedEpisode in room and in firestore
 * @param {WatchedEpisode} episode to be inserted.
 */
class InsertWatchedEpisodeAction(private val repository: UserCollectionRepository,
                                      private val episode: WatchedEpisode) {
    suspend operator fun invoke(): Task<Void>? {
        repository.userCollectionDao.insertWatchedEpisode(episode)

        if (repository.currentUser == null) { return null }

        val watchedDocument = repository.firestoreDB.collection("users")
                .document(repository.currentUser.uid)
                .collection("data").document("watched")

        val updateMap =
                mapOf("list" to FieldValue.arrayUnion(episode))
        // Merge creates the document when it is absent and leaves its other fields intact.
        return watchedDocument.set(updateMap, SetOptions.merge())
    }

}
