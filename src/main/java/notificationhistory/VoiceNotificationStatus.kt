/*
 * Each constant pairs an announcement mode with the string shown for it; OFF is 0, ON is 1 and
 * DIRECT is 2.
 */
package notificationhistory

import androidx.annotation.StringRes
import jp.co.oblato.miteneGPS.R

/**
 * How the device announces a voice message sent to it (TOP_D22); the ordinal is what the
 * preference "voice_message_notification_status" and the upload's notificationSound hold.
 */
enum class VoiceNotificationStatus(@StringRes val res: Int) {
    OFF(R.string.TOP_D22_OFF),
    ON(R.string.TOP_D22_ON),
    DIRECT(R.string.TOP_D22_DIRECT)
}
