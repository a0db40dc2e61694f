package app.amplify.observe

import android.content.Context
import android.util.Log
import com.amplifyframework.AmplifyException
import com.amplifyframework.api.aws.AWSApiPlugin
import com.amplifyframework.core.Amplify
import com.amplifyframework.datastore.AWSDataStorePlugin
import com.amplifyframework.hub.HubChannel
import com.amplifyframework.hub.HubEvent
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Hub of the Amplify DataStore live observation: configures Amplify after login, starts, stops and
 * restarts the DataStore, and keeps the ids of the devices whose data is observed.
 */
object DataStoreManager {
    private const val TAG = "DataStoreManager"

    /** True from a successful start of the DataStore until it is stopped. */
    var isDataStoreStarted = false

    /** True while [startAndSubscribe] runs, so that no second sync is started meanwhile. */
    var isSyncing = false

    /** Ids of the devices whose data the DataStore observes. */
    var deviceIds: List<Long> = ArrayList()

    /** New (unread) message counts per device id, from the observed messages; the detail's menu badge. */
    val newMessageCounts = androidx.lifecycle.MutableLiveData<Map<Int, Int>?>(null)

    /**
     * Adds the API and DataStore plugins and configures Amplify from the app's configuration.
     * A failure is logged and leaves Amplify unconfigured.
     */
    @JvmStatic
    fun initAmplify() {
        try {
            Amplify.addPlugin(AWSApiPlugin())
            Amplify.addPlugin(AWSDataStorePlugin())
            Amplify.configure(MiteneGpsApp.instance)
        } catch (e: AmplifyException) {
            Log.e(TAG, "Could not initialize Amplify", e)
        }
    }

    /** Starts the DataStore's sync with the cloud. */
    suspend fun startDataStore() {
        suspendCancellableCoroutine { continuation ->
            Amplify.DataStore.start({ continuation.resume(Unit) }, { continuation.resumeWithException(it) })
        }
        isDataStoreStarted = true
    }

    /** Stops the DataStore's sync with the cloud. */
    suspend fun stopDataStore() {
        suspendCancellableCoroutine { continuation ->
            Amplify.DataStore.stop({ continuation.resume(Unit) }, { continuation.resumeWithException(it) })
        }
        isDataStoreStarted = false
    }

    /** Stops and starts the DataStore again, so that its observation follows [deviceIds]. */
    suspend fun restartDataStore() {
        stopDataStore()
        startDataStore()
    }

    /**
     * Keeps [ids] as the devices to observe; with [restart], a started DataStore is restarted so that
     * its observation follows them at once (a stopped one takes them at its next start).
     */
    suspend fun updateDeviceIds(ids: List<Long>, restart: Boolean) {
        deviceIds = ids
        if (restart && isDataStoreStarted) {
            restartDataStore()
        }
    }

    /**
     * Applies a change of the device list: the deleted devices' ids are dropped, the added ones
     * appended, and a started DataStore is restarted.
     */
    suspend fun removeDevices(context: Context, addedDevices: List<GpsDevice>, deletedDevices: List<GpsDevice>) {
        val deletedIds = deletedDevices.map { it.deviceId }
        val addedIds = addedDevices.map { it.deviceId }.filter { it !in deviceIds }
        updateDeviceIds(deviceIds.filter { it !in deletedIds } + addedIds, true)
    }

    /**
     * Starts the DataStore, then passes each of its Hub events to [callback] until the calling
     * coroutine is cancelled; [isSyncing] holds meanwhile.
     */
    suspend fun startAndSubscribe(scope: CoroutineScope, callback: (HubEvent<*>) -> Unit) {
        isSyncing = true
        try {
            startDataStore()
            callbackFlow {
                val token = Amplify.Hub.subscribe(HubChannel.DATASTORE) { trySend(it) }
                awaitClose { Amplify.Hub.unsubscribe(token) }
            }.collect { callback(it) }
        } finally {
            isSyncing = false
        }
    }
}
