package app.amplify.observe

import com.amplifyframework.datastore.generated.model.ReadCheckPoint
import com.amplifyframework.kotlin.core.Amplify
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

suspend fun ReadCheckPointObserver(deviceId: Long) {
    // Observes only checkpoints matching the current user and this device; deviceId is narrowed to
    // Int for the query, so large values wrap.
    val readCheckPointaction = Amplify.DataStore.observe(
        ReadCheckPoint::class, ReadCheckPoint.USER_ID.eq(DataStoreManager.userId).and(ReadCheckPoint.DEVICE_ID.eq(deviceId.toInt())))
        .filter(ReadCheckPointObservationJob(deviceId))
        .map { Pair(it.type(), it.item()) }
        .onEach {
        }
        .cancellable()
    // Suspends until the flow is cancelled; event 2 tags changes as read checkpoints.
    readCheckPointaction.collect(DataStoreChangeObserver(event = 2, deviceId))
}
