// Stand-in for Firebase Firestore (in-memory store): the entry point and the one shared document store of the process.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public final class FirebaseFirestore {
    /** Guards DOCUMENTS; every read and write of the store holds it. */
    static final Object LOCK = new Object();
    /** Document path ("a/b/c/d") to its fields. */
    static final Map<String, Map<String, Object>> DOCUMENTS = new HashMap<>();

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /** Empties the store (for tests). */
    public static void clearForTests() {
        synchronized (LOCK) {
            DOCUMENTS.clear();
        }
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, checkPath(collectionPath, true));
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(this, checkPath(documentPath, false));
    }

    public Query collectionGroup(String collectionId) {
        if (collectionId == null || collectionId.isEmpty() || collectionId.contains("/")) {
            throw new IllegalArgumentException("Invalid collectionId '" + collectionId + "'. Collection IDs must not contain '/'.");
        }
        return new Query(this, null, collectionId);
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    // ---------------------------------------------------------------- package internals

    /** Checks a slash-separated path: an odd number of segments names a collection, an even one a document. */
    static String checkPath(String path, boolean collection) {
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("Provided path must not be empty");
        }
        List<String> segments = Arrays.asList(path.split("/", -1));
        if (segments.contains("")) {
            throw new IllegalArgumentException("Invalid path (" + path + "): it must not have empty segments");
        }
        if ((segments.size() % 2 == 1) != collection) {
            throw new IllegalArgumentException("Invalid " + (collection ? "collection" : "document") + " reference. "
                    + (collection ? "Collection" : "Document") + " references must have an "
                    + (collection ? "odd" : "even") + " number of segments, but " + path + " has " + segments.size());
        }
        return path;
    }

    static String autoId() {
        StringBuilder id = new StringBuilder(20);
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }

    static String lastSegment(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** A copy of the stored fields of a document, or null when it does not exist. */
    static Map<String, Object> read(String path) {
        synchronized (LOCK) {
            return Values.copyMap(DOCUMENTS.get(path));
        }
    }

    /**
     * Applies the writes all together or not at all. Each write gets a private copy of the current
     * fields (null when the document is missing) and returns the new fields (null deletes it).
     */
    static void apply(List<Map.Entry<String, BiFunction<String, Map<String, Object>, Map<String, Object>>>> writes) {
        synchronized (LOCK) {
            Map<String, Map<String, Object>> changed = new LinkedHashMap<>();
            for (Map.Entry<String, BiFunction<String, Map<String, Object>, Map<String, Object>>> write : writes) {
                String path = write.getKey();
                Map<String, Object> current = changed.containsKey(path) ? changed.get(path) : Values.copyMap(DOCUMENTS.get(path));
                changed.put(path, write.getValue().apply(path, current));
            }
            for (Map.Entry<String, Map<String, Object>> e : changed.entrySet()) {
                if (e.getValue() == null) {
                    DOCUMENTS.remove(e.getKey());
                } else {
                    DOCUMENTS.put(e.getKey(), e.getValue());
                }
            }
        }
    }

    /** A task that completes on the Android main looper with the result, or fails with the error. */
    static <T> Task<T> deliver(T result, Exception error) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                source.setException(error);
            } else {
                source.setResult(result);
            }
        });
        return source.getTask();
    }

}
