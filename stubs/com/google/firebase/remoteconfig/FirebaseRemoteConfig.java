// Stand-in for Firebase Remote Config's FirebaseRemoteConfig: values from the defaults file shipped with the app.
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * Values come from the classpath resource {@value #JSON_RESOURCE} (a JSON object; any value type is
 * read as its text), or, if that is absent, {@value #PROPERTIES_RESOURCE}; a map given to
 * {@link #setDefaults(Map)} is laid over them. A missing key reads as "" / false.
 */
public class FirebaseRemoteConfig {
    static final String JSON_RESOURCE = "/pandora-remote-config.json";
    static final String PROPERTIES_RESOURCE = "/pandora-remote-config.properties";

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private static volatile Map<String, String> fileValues;
    private static volatile Map<String, String> overrides = Collections.emptyMap();
    private static volatile Exception fetchFailure;

    private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    @NonNull
    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Lays these values over the shipped file's (null or empty: the file's values alone). */
    public static void setDefaults(@Nullable Map<String, String> defaults) {
        // This setter is static and synchronous and takes only strings, whereas Remote Config
        // offers the instance methods setDefaultsAsync, which take a map of objects or an XML
        // resource id.
        overrides = defaults == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap<>(defaults));
    }

    /** Test hook: while non-null, fetchAndActivate fails with this exception. */
    public static void setFetchFailure(@Nullable Exception failure) {
        fetchFailure = failure;
    }

    @NonNull
    public Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings settings) {
        if (settings == null) {
            throw new NullPointerException("settings");
        }
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        postToMain(() -> {
            // The settings are stored, but nothing here reads them, so the minimum fetch interval
            // and fetch timeout have no effect; Remote Config throttles fetches by that interval.
            this.settings = settings;
            source.setResult(null);
        });
        return source.getTask();
    }

    /** Loads the values (reading the shipped file the first time) and completes with true. */
    @NonNull
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        postToMain(() -> {
            Exception failure = fetchFailure;
            if (failure != null) {
                source.setException(failure);
                return;
            }
            try {
                fileValues();
                // Success always gives true, even on repeated calls; Remote Config gives false
                // when the fetched values were already activated by an earlier call.
                source.setResult(true);
            } catch (RuntimeException e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    @NonNull
    public String getString(@NonNull String key) {
        String value = value(key);
        return value != null ? value : "";
    }

    /** "1", "true", "t", "yes", "y", "on" (any case) read as true; anything else as false. */
    public boolean getBoolean(@NonNull String key) {
        String value = value(key);
        if (value == null) {
            return false;
        }
        switch (value.trim().toLowerCase(Locale.ROOT)) {
            case "1":
            case "true":
            case "t":
            case "yes":
            case "y":
            case "on":
                return true;
            default:
                return false;
        }
    }

    private static String value(String key) {
        String value = overrides.get(key);
        return value != null ? value : fileValues().get(key);
    }

    private static Map<String, String> fileValues() {
        Map<String, String> values = fileValues;
        if (values == null) {
            synchronized (FirebaseRemoteConfig.class) {
                values = fileValues;
                if (values == null) {
                    values = Collections.unmodifiableMap(readFile());
                    fileValues = values;
                }
            }
        }
        return values;
    }

    private static Map<String, String> readFile() {
        Map<String, String> values = new HashMap<>();
        String json = readResource(JSON_RESOURCE);
        if (json != null) {
            try {
                JSONObject object = new JSONObject(json);
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    if (!object.isNull(key)) {
                        values.put(key, String.valueOf(object.get(key)));
                    }
                }
            } catch (JSONException e) {
                throw new IllegalStateException("Cannot read " + JSON_RESOURCE, e);
            }
            return values;
        }
        String properties = readResource(PROPERTIES_RESOURCE);
        if (properties != null) {
            Properties parsed = new Properties();
            try {
                parsed.load(new StringReader(properties));
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + PROPERTIES_RESOURCE, e);
            }
            for (String key : parsed.stringPropertyNames()) {
                values.put(key, parsed.getProperty(key));
            }
        }
        return values;
    }

    private static String readResource(String name) {
        try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream(name)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + name, e);
        }
    }

    private static void postToMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
