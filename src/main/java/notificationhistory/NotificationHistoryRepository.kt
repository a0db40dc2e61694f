/*
 * Reads the message history's messages, read checkpoints and followers for one device through
 * DataStoreManager, and saves a model through Amplify DataStore, each as a suspend call.
 */
package notificationhistory

import app.amplify.observe.DataStoreManager
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.model.Model
import com.amplifyframework.datastore.generated.model.DeviceFollower
import com.amplifyframework.datastore.generated.model.Message
import com.amplifyframework.datastore.generated.model.ReadCheckPoint
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** The message history's data in the DataStore's local store, for the logged-in user. */
class NotificationHistoryRepository {
    /**
     * Messages are returned sorted by send date, oldest first, so the newest one is last in the
     * list.
     */
    suspend fun queryMessages(deviceId: Int): List<Message> =
        DataStoreManager.queryMessages(deviceId).sortedWith { a, b -> a.sendDate.compareTo(b.sendDate) }

    suspend fun queryReadCheckPoints(deviceId: Int): List<ReadCheckPoint> = DataStoreManager.queryReadCheckPoints(deviceId)

    suspend fun queryFollowers(deviceId: Int): List<DeviceFollower> = DataStoreManager.queryFollowers(deviceId)

    /** Saves [model] into the local store (the DataStore's sync would send it on). */
    suspend fun save(model: Model) {
        // Suspends until DataStore reports back: success resumes the call, and an error is thrown
        // from it.
        suspendCancellableCoroutine { continuation ->
            Amplify.DataStore.save(model, { continuation.resume(Unit) }, { continuation.resumeWithException(it) })
        }
    }
}
