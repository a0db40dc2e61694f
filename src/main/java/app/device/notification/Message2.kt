/*
 * Copies the constructor values into Java-visible fields under shorter names. All fields are final
 * except countdownText and playing, which are the only state that can change after construction.
 */
package app.device.notification

import java.util.Date

/**
 * A row of the message history (DeviceNotificationAdapter), made from an Amplify Message: [kind]
 * is its message type (WatchEventType's order: spot in/out, watch range, notice button, a voice
 * message being recorded, from the device, from a watcher), [ownerId] its sender, [timeMillis]
 * a voice message's length, [place]/[label] a spot's type and name; [playing] and [countdownText]
 * follow its playback.
 */
class Message2(
    id: String,
    deviceId: Int,
    messageType: Int,
    sendUserId: Int,
    voicePath: String,
    voiceMsec: Long,
    sendDate: Date,
    spotType: Int,
    spotName: String,
    voiceSecondText: String
) {
    @JvmField val id: String = id
    @JvmField val deviceId: Int = deviceId
    /**
     * messageType under another name; ItemLongClickListener compares it with 4.
     */
    @JvmField val kind: Int = messageType
    @JvmField val ownerId: Int = sendUserId
    @JvmField val url: String = voicePath
    @JvmField val timeMillis: Long = voiceMsec
    @JvmField val date: Date = sendDate
    @JvmField val place: Int = spotType
    @JvmField val label: String = spotName
    @JvmField var countdownText: String = voiceSecondText
    /**
     * Starts false for every row; ItemLongClickListener passes it on to the launcher.
     */
    @JvmField var playing: Boolean = false
}
