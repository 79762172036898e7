// Stand-in for Firebase Auth's FirebaseAuth: a plain local sign-in with one current user and auth-state listeners.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    /** Called on the main looper once when added, and after each sign-in, sign-out or profile change. */
    public interface AuthStateListener {
        void onAuthStateChanged(@NonNull FirebaseAuth auth);
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final CopyOnWriteArrayList<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    /** Every user signed in during this process, by uid, so a second sign-in keeps the profile. */
    private final Map<String, FirebaseUser> knownUsers = new ConcurrentHashMap<>();
    /**
     * Kept only in memory, so a new process starts signed out; Firebase keeps the signed-in user
     * across restarts.
     */
    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    @NonNull
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in user, or null when signed out. */
    @Nullable
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** A user signed in during this process, by uid, or null; the local server answers their profiles. */
    @Nullable
    public FirebaseUser getKnownUser(@NonNull String uid) {
        return knownUsers.get(uid);
    }

    public void addAuthStateListener(@NonNull AuthStateListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener");
        }
        listeners.add(listener);
        postToMain(() -> {
            if (listeners.contains(listener)) {
                listener.onAuthStateChanged(this);
            }
        });
    }

    public void removeAuthStateListener(@NonNull AuthStateListener listener) {
        listeners.remove(listener);
    }

    public void signOut() {
        currentUser = null;
        notifyListeners();
    }

    /**
     * Signs a local user in (the sign-in screen's stand-in and tests call this) and returns it. The
     * uid is derived from the e-mail, so the same address always gets the same uid; a null
     * displayName keeps the name the user already had.
     */
    @NonNull
    public FirebaseUser signInLocally(@NonNull String email, @Nullable String displayName) {
        if (email == null || email.trim().isEmpty()) {
            throw new IllegalArgumentException("email cannot be null or empty");
        }
        String normalized = email.trim().toLowerCase(Locale.ROOT);
        String uid = uidFor(normalized);
        FirebaseUser user = knownUsers.computeIfAbsent(uid, id -> new FirebaseUser(this, id, normalized));
        if (displayName != null) {
            user.setDisplayNameInternal(displayName);
        }
        currentUser = user;
        notifyListeners();
        return user;
    }

    /** True for a sign-in link: its query (or that of a link wrapped in its "link" parameter) has mode=signIn or oobCode. */
    public boolean isSignInWithEmailLink(@NonNull String link) {
        return isSignInLink(link, 0);
    }

    private static boolean isSignInLink(String link, int depth) {
        if (link == null || depth > 3) {
            return false;
        }
        int queryStart = link.indexOf('?');
        if (queryStart < 0) {
            return false;
        }
        int fragment = link.indexOf('#', queryStart);
        String query = fragment < 0 ? link.substring(queryStart + 1) : link.substring(queryStart + 1, fragment);
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if ("oobCode".equals(name) && !value.isEmpty()) {
                return true;
            }
            if ("mode".equals(name) && "signIn".equals(value)) {
                return true;
            }
            if (("link".equals(name) || "deep_link_id".equals(name)) && isSignInLink(value, depth + 1)) {
                return true;
            }
        }
        return false;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /**
     * Firebase's server assigns uids; here the uid is "u-" plus 12 hex digits from the first 6
     * bytes of the e-mail's SHA-256, 14 characters in all, the same on every run.
     */
    private static String uidFor(String normalizedEmail) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(normalizedEmail.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder("u-");
            for (int i = 0; i < 6; i++) {
                sb.append(String.format(Locale.ROOT, "%02x", digest[i] & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    boolean isCurrent(FirebaseUser user) {
        return currentUser == user;
    }

    /** Posts one call per registered listener to the main looper. */
    void notifyListeners() {
        postToMain(() -> {
            for (AuthStateListener listener : listeners) {
                listener.onAuthStateChanged(this);
            }
        });
    }

    static void postToMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
