/*
 * Observes ReadCheckPoint changes for the current user and a given device. The onStart hook runs
 * ReadCheckPointObservationJob before any change arrives, and each change is then collected by a
 * DataStoreChangeObserver tagged 2.
 */
package app.amplify.observe

import com.amplifyframework.datastore.generated.model.ReadCheckPoint
import com.amplifyframework.kotlin.core.Amplify
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.onEach

suspend fun ReadCheckPointObserver(deviceId: Long) {
    // DataStoreManager.userId is read once when this predicate is built, so a later change of user
    // does not alter this subscription's filter.
    val readCheckPointaction = Amplify.DataStore.observe(
        ReadCheckPoint::class, ReadCheckPoint.USER_ID.eq(DataStoreManager.userId).and(ReadCheckPoint.DEVICE_ID.eq(deviceId.toInt())))
        .onStart { ReadCheckPointObservationJob(deviceId, null).invokeSuspend(Unit) }
        .onEach {
        }
        .cancellable()
    readCheckPointaction.collect(DataStoreChangeObserver(2, deviceId))
}
