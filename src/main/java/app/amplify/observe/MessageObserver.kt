/*
 * Observes Message changes for the current user and one device, runs MessageObservationJob once
 * before the first change, and collects every change into DataStoreChangeObserver with tag 1.
 */
package app.amplify.observe

import com.amplifyframework.datastore.generated.model.Message
import com.amplifyframework.kotlin.core.Amplify
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.onEach

suspend fun MessageObserver(deviceId: Long) {
    // The Long device id is cast with toInt, matching how the other observers filter DEVICE_ID.
    val messageAction = Amplify.DataStore.observe(
        Message::class, Message.USER_ID.eq(DataStoreManager.userId).and(Message.DEVICE_ID.eq(deviceId.toInt())))
        .onStart { MessageObservationJob(deviceId, null).invokeSuspend(Unit) }
        .onEach {
        }
        .cancellable()
    messageAction.collect(DataStoreChangeObserver(1, deviceId))
}
