// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: topic subscriptions kept locally.
package com.google.firebase.messaging;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static final String TOPIC_PREFIX = "/topics/";
    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    private final Set<String> topics = ConcurrentHashMap.newKeySet();

    private FirebaseMessaging() {
    }

    @NonNull
    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Records the topic on the main looper; fails with IllegalArgumentException for a name FCM refuses. */
    @NonNull
    public Task<Void> subscribeToTopic(@NonNull String topic) {
        return change(topic, true);
    }

    @NonNull
    public Task<Void> unsubscribeFromTopic(@NonNull String topic) {
        return change(topic, false);
    }

    /** The topics subscribed to now, sorted (for tests). */
    @NonNull
    public Set<String> getTopics() {
        return Collections.unmodifiableSet(new TreeSet<>(topics));
    }

    private Task<Void> change(String topic, boolean subscribe) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        // The task succeeds as soon as the name is added to or removed from this process's set on
        // the main looper, with no request to FCM, whereas FirebaseMessaging completes it after
        // the server handles the subscription.
        new Handler(Looper.getMainLooper()).post(() -> {
            String name = topic != null && topic.startsWith(TOPIC_PREFIX) ? topic.substring(TOPIC_PREFIX.length()) : topic;
            if (name == null || !TOPIC_NAME.matcher(name).matches()) {
                source.setException(new IllegalArgumentException("Invalid topic name: " + topic
                        + " does not match the allowed format [a-zA-Z0-9-_.~%]{1,900}."));
                return;
            }
            if (subscribe) {
                topics.add(name);
            } else {
                topics.remove(name);
            }
            source.setResult(null);
        });
        return source.getTask();
    }
}
