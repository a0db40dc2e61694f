/*
 * Completion listener of the FCM token fetch. It clears the shared registering flag and, on
 * success, registers the token through a new PushNotificationService.
 */
package fcm

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.tellenex.notification.PushNotificationService

/**
 * Receives the FCM registration token that the map top asks for while the token is not yet
 * registered with the server and hands it to [PushNotificationService.registerToken]; [registering]
 * tells that a request is under way.
 */
class FcmTokenHandler : OnCompleteListener<String> {

    companion object {
        /** True from the token request until its answer comes. */
        @JvmStatic
        var registering = false
    }

    override fun onComplete(task: Task<String>) {
        // Cleared before the success check, so a failed fetch does not leave the flag set.
        registering = false
        if (task.isSuccessful) {
            PushNotificationService().registerToken(task.result)
        }
    }
}
