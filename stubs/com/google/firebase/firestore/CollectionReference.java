// Stand-in for Firebase Firestore (in-memory store): a reference to a collection, which is also a query over it.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

public class CollectionReference extends Query {
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, null);
        this.path = path;
    }

    public String getId() {
        return FirebaseFirestore.lastSegment(path);
    }

    public String getPath() {
        return path;
    }

    /** The document this collection is under, or null for a top-level collection. */
    public DocumentReference getParent() {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? null : new DocumentReference(firestore, path.substring(0, slash));
    }

    /** A new document with a random 20-character id. */
    public DocumentReference document() {
        return new DocumentReference(firestore, path + "/" + FirebaseFirestore.autoId());
    }

    public DocumentReference document(String documentPath) {
        if (documentPath == null || documentPath.isEmpty()) {
            throw new IllegalArgumentException("Provided document path must not be empty");
        }
        return new DocumentReference(firestore, FirebaseFirestore.checkPath(path + "/" + documentPath, false));
    }

    /** Writes the data to a new document with an auto id; the task gives its reference. */
    public Task<DocumentReference> add(Object data) {
        DocumentReference ref = document();
        Exception error = firestore.batch().set(ref, data).applyNow();
        return FirebaseFirestore.deliver(error == null ? ref : null, error);
    }
}
