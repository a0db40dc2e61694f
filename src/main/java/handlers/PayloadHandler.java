package handlers;

/** The side of the app that handles push payloads (app.tellenex.notification.PushNotificationService). */
public interface PayloadHandler {
}
