package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stands in for Firebase Cloud Messaging's FirebaseMessaging (firebase-messaging's dependencies are
 * not all served by Maven Central, and a token needs Google's servers): getToken's task never
 * completes, as when the device can't reach them.
 */
public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final TaskCompletionSource<String> token = new TaskCompletionSource<>();

    private FirebaseMessaging() {}

    public static synchronized FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return token.getTask();
    }
}
