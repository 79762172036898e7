/*
 * Firebase messaging service that relies only on inherited default behaviour.
 */
package com.quaviro.pandora;

import com.google.firebase.messaging.FirebaseMessagingService;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {
}
