// Stand-in for Firebase Firestore (in-memory store): a field path, or the document id via documentId().
package com.google.firebase.firestore;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class FieldPath {
    private static final FieldPath DOCUMENT_ID = new FieldPath(Collections.singletonList("__name__"));

    final List<String> segments;

    private FieldPath(List<String> segments) {
        this.segments = segments;
    }

    public static FieldPath documentId() {
        return DOCUMENT_ID;
    }

    boolean isDocumentId() {
        return this == DOCUMENT_ID;
    }

    /** Splits "a.b.c" into its segments; empty segments are rejected. */
    static FieldPath fromDotSeparated(String path) {
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("Invalid field path: it must not be empty");
        }
        // Unlike Firestore, which rejects '~', '*', '/', '[' and ']' in a dotted path, this stub
        // accepts them.
        List<String> parts = Arrays.asList(path.split("\\.", -1));
        if (parts.contains("")) {
            throw new IllegalArgumentException("Invalid field path (" + path + "): it must not have empty segments");
        }
        return new FieldPath(Collections.unmodifiableList(parts));
    }

    @Override
    public String toString() {
        return String.join(".", segments);
    }
}
