package fcm

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Receives the FCM registration token that the map top asks for while the token is not yet
 * registered with the server; [registering] tells that a request is under way.
 */
class FcmTokenHandler : OnCompleteListener<String> {

    companion object {
        /** True from the token request until its answer comes. */
        @JvmStatic
        var registering = false
    }

    override fun onComplete(task: Task<String>) {
        // The server registration of the token (N04) takes it from here once it is joined.
        registering = false
    }
}
