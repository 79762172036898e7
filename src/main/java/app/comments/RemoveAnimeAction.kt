/*
 * Deletes a favorite from the local table and, for a signed-in user, from the favorite_list array
 * in Firestore, returning the update task or null when signed out.
 */
package app.comments

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FieldValue

/**
 * Removes one anime collection from room and in firestore.
 * @param {String} animeId: Id of the anime to be removed.
 */
class RemoveAnimeAction(private val repository: UserCollectionRepository,
                             private val animeId: String) {

    suspend operator fun invoke(): Task<Void>? {
        // Read before the delete, since its timestamp is needed to build the Firestore element
        // afterwards.
        val remove = repository.userCollectionDao.getCollectionByAnimeId(animeId)
        repository.userCollectionDao.deleteFromCollection(animeId)

        if (repository.currentUser == null) { return null }

        val favoriteCollectionDoc = repository.firestoreDB.collection("users")
                .document(repository.currentUser.uid)
                .collection("data").document("favorite_animes")

        // arrayRemove drops only entries equal to this whole map, so all three fields must match
        // the stored element.
        val updateMap =
                mapOf("favorite_list"
                        to FieldValue.arrayRemove(mapOf(
                        "animeId" to remove.animeId,
                        "addedTimestamp" to remove.addedTimestamp,
                        "animeItem" to 0L))
                )
        return favoriteCollectionDoc.update(updateMap)

    }

}
