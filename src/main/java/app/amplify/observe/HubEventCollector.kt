/*
 * Routes DataStore Hub events. On READY it records the collector's scope as DataStoreManager's
 * sync scope and launches the device jobs in that scope. Every event, whatever its name, then goes
 * to the optional callback, and emit simply forwards to handleEvent.
 */
package app.amplify.observe

import com.amplifyframework.datastore.DataStoreChannelEventName
import com.amplifyframework.hub.HubEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class HubEventCollector(private val scope: CoroutineScope, private val onHubEventAction: ((HubEvent<*>) -> Unit)?)
    : FlowCollector<HubEvent<*>> {
    override suspend fun emit(value: HubEvent<*>) {
        handleEvent(value)
    }

    suspend fun handleEvent(event: HubEvent<*>) {
        // Names are compared with the string form of DataStoreChannelEventName values; only READY
        // triggers DataStoreManager work, and other names fall through to the callback.
        when (event.name) {
            DataStoreChannelEventName.READY.toString() -> {
                DataStoreManager.syncScope = scope
                DataStoreManager.launchDeviceJobs(scope)
            }
            DataStoreChannelEventName.MODEL_SYNCED.toString() -> {
            }
            DataStoreChannelEventName.SYNC_QUERIES_READY.toString() -> {
            }
        }
        // The callback runs after the READY handling, so when it receives READY the device jobs
        // have already been launched.
        onHubEventAction?.let {
            it(event)
        }

    }

}
