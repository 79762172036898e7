/*
 * Fetches the five newest documents of the repository collection, ordered by timestamp descending,
 * returning the snapshot, or null after posting state 8 on failure.
 */
package app.comments

import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.quaviro.pandora.data.models.generic.DataViewState
import kotlinx.coroutines.tasks.await

class LoadDocumentsCall(
    private val repository: DataStateViewModel
) {

    suspend fun call(): QuerySnapshot? {
        // State 2 is posted before the query starts.
        repository.updateState(DataViewState(2))
        return try {
            repository.collectionReference
                .orderBy("timestamp", Query.Direction.DESCENDING)
                .limit(5L)
                .get()
                .await()
        } catch (e:Exception) {
            repository.updateState(DataViewState(8))
            null
        }

    }
}
