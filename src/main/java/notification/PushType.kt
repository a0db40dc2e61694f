/*
 * Each constant is one kind of tapped push the map top handles.
 */
package notification

/**
 * The kinds of push notification that the map top acts on when one is tapped.
 */
enum class PushType {
    SportLearning,
    OutOfRange,
    VoiceMessageOpen,
    VoiceMessageReceive
}
