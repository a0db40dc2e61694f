/*
 * Declares the single callback an implementer receives on creation.
 */
package listeners

/** What the push side of the app ([app.tellenex.notification.PushNotificationService]) is told: that it was created. */
interface PushListener {
    fun onCreated()
}
