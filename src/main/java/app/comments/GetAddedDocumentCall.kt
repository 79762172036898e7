/*
 * Queries the collection for the one document whose ID equals documentId, from the server or the
 * local cache, and returns the snapshot, or null on failure.
 */
package app.comments

import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.Source
import com.quaviro.pandora.data.models.generic.DataViewState
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await

class GetAddedDocumentCall(
    private val repository: DataStateViewModel,
    private val fromCache: Boolean,
    private val documentId: String
) {

    suspend fun call(): QuerySnapshot? {

        // State 1 is posted with the true flag before any delay starts.
        repository.updateState(DataViewState(1), true)
        var querySource = Source.SERVER

        // Cache reads first wait a random 550 to 750 ms.
        if (fromCache) {
            querySource = Source.CACHE
            val delayTime = (550..750).random()
            delay(delayTime.toLong())
        }

        return try {
            repository.collectionReference
                .whereEqualTo(FieldPath.documentId(), documentId)
                .get(querySource)
                .await()
        } catch (e:Exception) {
            // Any failure posts state 8 and returns null instead of throwing.
            repository.updateState(DataViewState(8))
            null
        }
    }
}
