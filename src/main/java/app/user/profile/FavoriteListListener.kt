/*
 * Handles a successful user-document fetch. It appends the document's favorite_list entries to the
 * profile view model as UserCollection items, or sets errorState to 7 when the document doesn't
 * exist.
 */
package app.user.profile

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import com.quaviro.pandora.data.models.user.anime_collection.UserCollection
import com.quaviro.pandora.ui_fragments.user_profile.UserProfileViewModel

internal class FavoriteListListener(private val viewModel: UserProfileViewModel) :
    OnSuccessListener<DocumentSnapshot> {
    override fun onSuccess(snapshot: DocumentSnapshot) {
        // A missing field gives null and adds nothing; any entry lacking animeId or addedTimestamp
        // throws at its as String cast.
        snapshot.get("favorite_list").let { res ->
            val result: List<Map<String, String>>? = res as List<Map<String, String>>?
            if (snapshot.exists())
                result?.let {
                    viewModel.userCollections.addAll(it.map {
                        UserCollection(
                            animeId = it["animeId"] as String,
                            addedTimestamp = it["addedTimestamp"] as String
                        )
                    })
                    // Called only after a non-null list has been appended.
                    viewModel.userDataChanged()
                }

            else viewModel.errorState.value = 7
        }
    }
}
