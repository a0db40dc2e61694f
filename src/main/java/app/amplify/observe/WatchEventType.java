/*
 * Seven constants with no fields or methods; only their names and ordinals carry meaning.
 */
package app.amplify.observe;

public enum WatchEventType {
    SPOT_IN,
    SPOT_OUT,
    WATCH_RANGE_IN,
    NOTIFICATION_BUTTON,
    VOICE_MESSAGE_RECORDING,
    VOICE_MESSAGE_DEVICE,
    VOICE_MESSAGE_APP
}
