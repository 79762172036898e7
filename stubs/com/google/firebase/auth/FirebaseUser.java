// Stand-in for Firebase Auth's FirebaseUser: a locally signed-in user's uid, name, photo and e-mail.
package com.google.firebase.auth;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;
    private final String email;
    private volatile String displayName;
    private volatile Uri photoUrl;

    FirebaseUser(FirebaseAuth auth, String uid, String email) {
        this.auth = auth;
        this.uid = uid;
        this.email = email;
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }

    @Nullable
    public Uri getPhotoUrl() {
        return photoUrl;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    /**
     * Applies the fields the request sets (a field set to null is cleared) on the main looper, tells
     * the auth-state listeners when this is the current user, then completes the task.
     */
    @NonNull
    public Task<Void> updateProfile(@NonNull UserProfileChangeRequest request) {
        if (request == null) {
            throw new NullPointerException("request");
        }
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        // Never fails here; Firebase's task fails on network or auth errors.
        FirebaseAuth.postToMain(() -> {
            if (request.displayNameSet) {
                displayName = request.displayName;
            }
            if (request.photoUriSet) {
                photoUrl = request.photoUri;
            }
            if (auth.isCurrent(this)) {
                auth.notifyListeners();
            }
            source.setResult(null);
        });
        return source.getTask();
    }

    void setDisplayNameInternal(String name) {
        displayName = name;
    }
}
