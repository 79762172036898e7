// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: the service base the app's messaging service extends.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Null here; the real service returns its own binder.
        return null;
    }
}
