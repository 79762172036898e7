/*
 * Deletes the documentId document from the repository collection, suspending until done; failures
 * throw.
 */
package app.comments

import kotlinx.coroutines.tasks.await

class DeleteDocumentCall(
    private val repository: DataStateViewModel,
    private val documentId: String
) {

    suspend fun call(): Void? {
        return repository.collectionReference.document(documentId).delete().await()
    }
}
