// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks: a local link shortener ({prefix}/s/{code}) and its resolver.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();
    private static final String ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    private static final int MIN_CODE_LENGTH = 8;

    /** Short link (as text) to the long link it stands for. */
    private static final Map<String, Uri> SHORT_TO_LONG = new ConcurrentHashMap<>();

    private FirebaseDynamicLinks() {
    }

    @NonNull
    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    @NonNull
    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder(this);
    }

    /**
     * The long dynamic link a short link made here stands for ({prefix}/?link=...&apn=...), or null
     * for a link this shortener did not make. Its "link" query parameter is the deep link.
     */
    @Nullable
    public static Uri resolve(@NonNull Uri shortLink) {
        return SHORT_TO_LONG.get(shortLink.toString());
    }

    /** Makes the long link and its short link {prefix}/s/{code}; the same long link always gets the same code. */
    Task<ShortDynamicLink> shorten(String domainUriPrefix, Map<String, String> parameters) {
        TaskCompletionSource<ShortDynamicLink> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!parameters.containsKey("link")) {
                source.setException(new FirebaseException("The dynamic link has no link. Set one with setLink()."));
                return;
            }
            String prefix = stripTrailingSlashes(domainUriPrefix);
            Uri.Builder longLink = Uri.parse(prefix + "/").buildUpon();
            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                longLink.appendQueryParameter(parameter.getKey(), parameter.getValue());
            }
            Uri longUri = longLink.build();
            Uri shortUri = register(prefix, longUri);
            source.setResult(() -> shortUri);
        });
        return source.getTask();
    }

    private static Uri register(String prefix, Uri longUri) {
        byte[] digest = sha256(longUri.toString());
        // Codes start at 8 characters, each a digest byte mod 62 (255 gives '7'); Firebase's
        // server picks its own suffixes.
        for (int length = MIN_CODE_LENGTH; ; length++) {
            Uri shortUri = Uri.parse(prefix + "/s/" + code(digest, length));
            Uri existing = SHORT_TO_LONG.putIfAbsent(shortUri.toString(), longUri);
            if (existing == null || existing.equals(longUri)) {
                return shortUri;
            }
            // Another long link already has this code: take a longer one.
            if (length >= digest.length) {
                digest = sha256(longUri.toString() + "#" + length);
                length = MIN_CODE_LENGTH - 1;
            }
        }
    }

    private static String code(byte[] digest, int length) {
        StringBuilder code = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            code.append(ALPHABET.charAt((digest[i] & 0xff) % ALPHABET.length()));
        }
        return code.toString();
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String stripTrailingSlashes(String prefix) {
        String result = prefix;
        while (result.endsWith("/")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }
}
