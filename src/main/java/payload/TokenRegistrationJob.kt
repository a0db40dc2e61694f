/*
 * Sends the FCM token to the server and records a success in the preferences.
 */
package payload

import app.network.ApiClient
import app.sync.AppPreferences
import app.tellenex.notification.PushNotificationService
import app.util.CoroutineUtils
import jp.co.oblato.miteneGPS.api.param.RegistPushToken
import network.ResponseChecker

/**
 * Registers the FCM [token] with the server (RegistPushToken) for [service]; once the server has
 * it, the preference fcm_token_registered says so and the token is not sent again.
 */
suspend fun TokenRegistrationJob(service: PushNotificationService, token: String) {
    val response = CoroutineUtils.awaitResponse(ApiClient.api.registPushToken(RegistPushToken.Request(token)))
    // A null response or a failed result leaves the flag unset, so a later run sends the token
    // again.
    if (response != null && ResponseChecker.isSuccessful(response)) {
        // apply writes the flag in the background.
        AppPreferences.getInstance().preferences.edit().putBoolean("fcm_token_registered", true).apply()
    }
}
