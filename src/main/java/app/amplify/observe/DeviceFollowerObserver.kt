/*
 * Watches DataStore changes to DeviceFollower records of the current user and one device, runs a
 * DeviceFollowerObservation pass once when collection starts, and hands each change to a
 * DataStoreChangeObserver tagged 0.
 */
package app.amplify.observe

import com.amplifyframework.datastore.generated.model.DeviceFollower
import com.amplifyframework.kotlin.core.Amplify
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.onEach

suspend fun DeviceFollowerObserver(deviceId: Long) {
    // deviceId is narrowed with toInt for the DEVICE_ID predicate, so ids above Int.MAX_VALUE wrap
    // to a different number.
    val DeviceFollowerAction = Amplify.DataStore.observe(
        DeviceFollower::class, DeviceFollower.USER_ID.eq(DataStoreManager.userId).and(DeviceFollower.DEVICE_ID.eq(deviceId.toInt())))
        .onStart { DeviceFollowerObservation(deviceId, null).invokeSuspend(Unit) }
        .onEach {
        }
        .cancellable()
    DeviceFollowerAction.collect(DataStoreChangeObserver(0, deviceId))
}
