// Stand-in for Firebase Storage's FirebaseStorage: a bucket kept as files under the app's files dir (or java.io.tmpdir).
package com.google.firebase.storage;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();
    private static final String FOLDER = "firebase-storage";

    private FirebaseStorage() {
    }

    @NonNull
    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /** The bucket's root; use child(path) to name an object. */
    @NonNull
    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    /** The app's context, or null when no Application runs (plain JVM). */
    @Nullable
    Context context() {
        try {
            return FirebaseApp.getInstance().getApplicationContext();
        } catch (IllegalStateException e) {
            return null;
        }
    }

    /** Where the objects live: {filesDir}/firebase-storage, or {java.io.tmpdir}/firebase-storage without an app. */
    @NonNull
    File rootDir() {
        Context context = context();
        File base = context != null ? context.getFilesDir() : null;
        if (base == null) {
            base = new File(System.getProperty("java.io.tmpdir"));
        }
        // Objects are local files here; Firebase Storage keeps them in a cloud bucket.
        return new File(base, FOLDER);
    }
}
