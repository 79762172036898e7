/*
 * Records an anime slug as a collection entry: it is always inserted through the local DAO, and is
 * also merged into the signed-in user's remote favorites document when a current user exists.
 */
package app.comments

import com.quaviro.pandora.data.models.user.anime_collection.UserCollection
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.SetOptions

internal suspend fun UserCollectionRepository.InsertAnimeCoroutine(slug: String) : Task<Void>? {

    val animeCollection = UserCollection(slug)
    this.userCollectionDao.insertCollection(animeCollection)

    this.currentUser?.let { user ->
        val favoriteAnimeReference = this.firestoreDB.collection("users")
            .document(user.uid)
            .collection("data")
            .document("favorite_animes")
        // Merging with arrayUnion adds the entry to favorite_list without overwriting other fields
        // or adding an equal element twice; the caller gets the pending Task.
        return favoriteAnimeReference.set(
            mapOf("favorite_list" to FieldValue.arrayUnion(animeCollection)),
            SetOptions.merge()
        )
    }

    // Null means there was no current user, so only the local insert happened.
    return null
}
