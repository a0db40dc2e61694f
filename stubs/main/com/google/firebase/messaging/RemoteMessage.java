package com.google.firebase.messaging;

import java.util.Map;

/**
 * Stands in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging is not served by
 * Maven Central): a received message's data and notification part, which a test builds.
 */
public final class RemoteMessage {
    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = data;
        this.notification = notification;
    }

    public Map<String, String> getData() {
        // This returns whatever the constructor was given, null included, while Firebase's getData
        // gives an empty map for a message with no data.
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    /** The notification part of a message: title, body and the Android channel id. */
    public static final class Notification {
        private final String title;
        private final String body;
        private final String channelId;

        public Notification(String title, String body, String channelId) {
            this.title = title;
            this.body = body;
            this.channelId = channelId;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getChannelId() {
            return channelId;
        }
    }
}
