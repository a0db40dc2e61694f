/*
 * Four stages of the record and playback panel, each laid out by RecordStateCoroutine.
 */
package app.notification;

public enum RecordState {
    REC_ENABLE,
    RECORDING,
    CAN_PLAY,
    PLAYING
}
