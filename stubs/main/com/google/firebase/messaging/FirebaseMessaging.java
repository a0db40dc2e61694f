package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stands in for Firebase Cloud Messaging's FirebaseMessaging (firebase-messaging's dependencies are
 * not all served by Maven Central, and a token needs Google's servers): getToken hands out a token
 * for this install, made once per app data and kept in the app's own preferences, as the service
 * would; nothing is held across app instances.
 */
public final class FirebaseMessaging {

    private FirebaseMessaging() {}

    public static FirebaseMessaging getInstance() {
        // Each call gives a new object here, while Firebase returns the one instance for the
        // default app.
        return new FirebaseMessaging();
    }

    public Task<String> getToken() {
        SharedPreferences prefs = ActivityThread.currentApplication()
                .getSharedPreferences("firebase_messaging_stand_in", 0);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        return Tasks.forResult(token);
    }
}
