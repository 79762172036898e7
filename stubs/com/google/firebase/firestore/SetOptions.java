// Stand-in for Firebase Firestore (in-memory store): set() options; merge() merges into the existing document.
package com.google.firebase.firestore;

/**
 * Only merge() is offered here; Firestore's SetOptions also has mergeFields().
 */
public final class SetOptions {
    private static final SetOptions MERGE = new SetOptions();

    private SetOptions() {
    }

    public static SetOptions merge() {
        return MERGE;
    }
}
