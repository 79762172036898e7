// Stand-in for Firebase Firestore (in-memory store): writes that commit() applies together, all or none.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public class WriteBatch {
    private final FirebaseFirestore firestore;
    private final List<Map.Entry<String, BiFunction<String, Map<String, Object>, Map<String, Object>>>> writes = new ArrayList<>();
    private boolean committed;

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(DocumentReference documentRef, Object data) {
        return write(documentRef, setWrite(data, false));
    }

    public WriteBatch update(DocumentReference documentRef, Map<String, Object> data) {
        return write(documentRef, updateWrite(data));
    }

    public WriteBatch delete(DocumentReference documentRef) {
        return write(documentRef, (path, current) -> null);
    }

    public Task<Void> commit() {
        // The writes go through FirebaseFirestore.apply before the task is returned, and no server
        // is contacted; Firestore completes this task only once the backend has acknowledged the
        // batch.
        return FirebaseFirestore.deliver(null, applyNow());
    }

    // ---------------------------------------------------------------- package internals

    WriteBatch write(DocumentReference documentRef, BiFunction<String, Map<String, Object>, Map<String, Object>> change) {
        if (committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
        if (documentRef == null) {
            throw new NullPointerException("Provided DocumentReference must not be null.");
        }
        if (documentRef.firestore != firestore) {
            throw new IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.");
        }
        writes.add(new AbstractMap.SimpleImmutableEntry<>(documentRef.getPath(), change));
        return this;
    }

    /** Applies the writes to the store at once; returns the error that rejected them all, or null. */
    Exception applyNow() {
        if (committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
        committed = true;
        try {
            FirebaseFirestore.apply(writes);
            return null;
        } catch (RuntimeException e) {
            return e;
        }
    }

    /** set(): replaces the document, or with merge writes only the given fields (nested maps merged). */
    static BiFunction<String, Map<String, Object>, Map<String, Object>> setWrite(Object data, boolean merge) {
        Map<String, Object> fields = Values.encodeDocument(data);
        if (!merge && Values.containsDelete(fields)) {
            throw new IllegalArgumentException("FieldValue.delete() can only be used with update() and set() with SetOptions.merge()");
        }
        return (path, current) -> {
            Map<String, Object> target = merge && current != null ? current : new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : fields.entrySet()) {
                Values.put(target, e.getKey(), e.getValue(), true);
            }
            return target;
        };
    }

    /** update(): writes the given field paths ("a.b") and fails when the document does not exist. */
    static BiFunction<String, Map<String, Object>, Map<String, Object>> updateWrite(Map<String, Object> data) {
        if (data == null) {
            throw new NullPointerException("Provided update data must not be null.");
        }
        Map<FieldPath, Object> fields = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : data.entrySet()) {
            fields.put(FieldPath.fromDotSeparated(e.getKey()), Values.encode(e.getValue(), 0));
        }
        return (path, current) -> {
            if (current == null) {
                // An update of a missing document fails here with an IllegalStateException that
                // has NOT_FOUND in its message, and applyNow returns it as the commit's error;
                // Firestore instead fails the commit task with a FirebaseFirestoreException whose
                // code is NOT_FOUND.
                throw new IllegalStateException("NOT_FOUND: No document to update: " + path);
            }
            for (Map.Entry<FieldPath, Object> e : fields.entrySet()) {
                Values.putAtPath(current, e.getKey().segments, e.getValue());
            }
            return current;
        };
    }
}
