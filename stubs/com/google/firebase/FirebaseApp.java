// Stand-in for Firebase's FirebaseApp (firebase-common): the default app and its application context.
package com.google.firebase;

import android.content.Context;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;

public final class FirebaseApp {
    private static final Object LOCK = new Object();
    private static FirebaseApp defaultApp;

    /** Set by initializeApp; when null the process's current Application is used. */
    private final Context explicitContext;

    private FirebaseApp(Context explicitContext) {
        this.explicitContext = explicitContext;
    }

    /**
     * Makes the default app with the given context. The real library does this from its start-up
     * content provider; without a call, the process's current Application is used.
     */
    @NonNull
    public static FirebaseApp initializeApp(@NonNull Context context) {
        synchronized (LOCK) {
            Context app = context.getApplicationContext();
            defaultApp = new FirebaseApp(app != null ? app : context);
            return defaultApp;
        }
    }

    /** The default app; throws IllegalStateException when there is neither an app nor an Application. */
    @NonNull
    public static FirebaseApp getInstance() {
        synchronized (LOCK) {
            if (defaultApp != null) {
                return defaultApp;
            }
            // Unlike Firebase, which throws here unless initializeApp ran, this stub builds the
            // default app from the current Application.
            if (currentApplication() == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                        + "Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            defaultApp = new FirebaseApp(null);
            return defaultApp;
        }
    }

    @NonNull
    public Context getApplicationContext() {
        if (explicitContext != null) {
            return explicitContext;
        }
        // Looked up on each call, so a new Application (a new Robolectric test) is picked up.
        Context app = currentApplication();
        if (app == null) {
            throw new IllegalStateException("FirebaseApp has no application context in this process.");
        }
        return app;
    }

    /** The process's Application, through the framework's ActivityThread; null when there is none. */
    private static Context currentApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method current = activityThread.getMethod("currentApplication");
            return (Context) current.invoke(null);
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            return null;
        }
    }
}
