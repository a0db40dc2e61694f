/*
 * Keeps one process-wide Amplify DataStore session in step with the signed-in user's devices.
 * initAmplify configures Amplify once and ends any earlier session. startAndSubscribe listens on
 * the DataStore Hub channel and restarts the store; launchDeviceJobs starts three observers per id
 * in deviceIds and reloads everything through syncAll. Changes to the device list go through
 * updateDeviceIds, which restarts a running store, while endSession and clearDataStore cancel the
 * work and empty the cached lists and LiveData. The three lists and unreadCounts are used under
 * synchronized(this), and deviceJobs under its own monitor.
 */
package app.amplify.observe

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.sync.AppPreferences
import com.amplifyframework.AmplifyException
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.AWSDataStorePlugin
import com.amplifyframework.datastore.generated.model.DeviceFollower
import com.amplifyframework.datastore.generated.model.Message
import com.amplifyframework.datastore.generated.model.ReadCheckPoint
import com.amplifyframework.hub.HubChannel
import com.amplifyframework.hub.HubEvent
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import com.amplifyframework.kotlin.core.Amplify as KotlinAmplify

/**
 * Hub of the Amplify DataStore live observation: configures Amplify after login, starts, stops and
 * restarts the DataStore, keeps the ids of the devices whose data is observed, and holds what the
 * observers saw (messages, read checkpoints, device followers) with the unread count per device.
 * The DataStore runs on its local store only: its cloud sync (AppSync) can't be had, so no API
 * plugin is added and the DataStore stays local (Amplify's LOCAL_ONLY state).
 */
object DataStoreManager {
    private const val TAG = "DataStoreManager"

    /** True once Amplify has been configured in this process (it can be configured only once). */
    private var isConfigured = false

    /** True from a successful start of the DataStore until it is stopped. */
    var isDataStoreStarted = false

    /** True while [startAndSubscribe] runs, so that no second sync is started meanwhile. */
    var isSyncing = false

    /** Ids of the devices whose data the DataStore observes. */
    var deviceIds: List<Long> = ArrayList()

    /** The logged-in user: the observers and queries take the items kept for this user. */
    val userId: Int
        get() = AppPreferences.getInstance().userId

    /** The scope of the running subscription, saved on READY for the per-device observers. */
    var syncScope: CoroutineScope? = null

    /** The running [startAndSubscribe] and the per-device observers it launched. */
    private var subscription: Job? = null
    /**
     * Three jobs per observed device; every read and change holds this list's own monitor.
     */
    private val deviceJobs = ArrayList<Job>()

    /**
     * The working copies behind the LiveData, changed only under synchronized(this). The LiveData
     * receive copies or fresh empty lists, never these lists themselves.
     */
    @JvmField
    val messages: MutableList<Message> = ArrayList()

    @JvmField
    val readCheckPoints: MutableList<ReadCheckPoint> = ArrayList()

    @JvmField
    val deviceFollowers: MutableList<DeviceFollower> = ArrayList()

    /** The observed messages, oldest first. */
    @JvmField
    var messagesLiveData = MutableLiveData<List<Message>>(emptyList())

    @JvmField
    var readCheckPointsLiveData = MutableLiveData<List<ReadCheckPoint>>(emptyList())

    @JvmField
    var deviceFollowersLiveData = MutableLiveData<List<DeviceFollower>>(emptyList())

    /** Unread messages per device id (the map top's row badge, the detail's menu badge). */
    @JvmField
    var newMessageCounts = MutableLiveData<Map<Int, Int>>(emptyMap())

    /** The map top's name of [newMessageCounts]. */
    val unreadCountLiveData: MutableLiveData<Map<Int, Int>>
        get() = newMessageCounts

    /**
     * The working map behind newMessageCounts, guarded by synchronized(this). Each post is a copy,
     * so later counts don't change a map that was already delivered.
     */
    private val unreadCounts = HashMap<Int, Int>()

    /**
     * The application the LiveData above serve: they live as long as the process's application
     * (a new application, which in a real process comes only with the process, gets new ones).
     */
    private var application: Any? = null

    /**
     * Adds the DataStore plugin and configures Amplify from the app's configuration
     * (res/raw/amplifyconfiguration.json), once per process; a login also ends the observation of
     * the account before it. A failure is logged and leaves Amplify unconfigured.
     */
    @JvmStatic
    fun initAmplify() {
        // Runs even when Amplify is already configured, so a second login in the same process
        // still drops the previous account's subscription and data.
        endSession()
        if (isConfigured) {
            return
        }
        try {
            Amplify.addPlugin(AWSDataStorePlugin())
            Amplify.configure(MiteneGpsApp.instance)
            // Set only after configure returns. A thrown AmplifyException leaves it false, so the
            // next call tries again.
            isConfigured = true
        } catch (e: AmplifyException) {
            Log.e(TAG, "Could not initialize Amplify", e)
        }
    }

    /**
     * Ends the running subscription and its observers and forgets what they saw (the DataStore
     * itself restarts when the next subscription starts).
     */
    private fun endSession() {
        // Cancels the Job of the coroutine that called startAndSubscribe. Its collect then ends,
        // and awaitClose unsubscribes from the Hub.
        subscription?.cancel()
        subscription = null
        cancelDeviceJobs()
        isSyncing = false
        // New LiveData are made only when the application differs from the one last seen, as on
        // the first call while application is still null. Otherwise the existing ones stay, so
        // their observers keep receiving values.
        if (application !== MiteneGpsApp.instance) {
            application = MiteneGpsApp.instance
            messagesLiveData = MutableLiveData(emptyList())
            readCheckPointsLiveData = MutableLiveData(emptyList())
            deviceFollowersLiveData = MutableLiveData(emptyList())
            newMessageCounts = MutableLiveData(emptyMap())
        }
        // Cleared under the same lock that syncAll and updateUnreadCount use, so a count taken
        // meanwhile never sees a half-cleared state.
        synchronized(this) {
            messages.clear()
            readCheckPoints.clear()
            deviceFollowers.clear()
            unreadCounts.clear()
        }
        // postValue lets this run off the main thread. Observers get the empty values later on the
        // main thread, and of several posts made before delivery only the last arrives.
        messagesLiveData.postValue(emptyList())
        readCheckPointsLiveData.postValue(emptyList())
        deviceFollowersLiveData.postValue(emptyList())
        newMessageCounts.postValue(emptyMap())
    }

    /** Starts the DataStore (on its local store). */
    suspend fun startDataStore() {
        // Turns the callback API into a suspension. A start error is rethrown to the caller and
        // leaves isDataStoreStarted as it was.
        suspendCancellableCoroutine { continuation ->
            Amplify.DataStore.start({ continuation.resume(Unit) }, { continuation.resumeWithException(it) })
        }
        isDataStoreStarted = true
    }

    /** Stops the DataStore and the per-device observers. */
    suspend fun stopDataStore() {
        // Observers are cancelled first; only launchDeviceJobs starts them again.
        cancelDeviceJobs()
        suspendCancellableCoroutine { continuation ->
            Amplify.DataStore.stop({ continuation.resume(Unit) }, { continuation.resumeWithException(it) })
        }
        // If stop fails, the exception propagates and the flag stays true.
        isDataStoreStarted = false
    }

    /** Stops and starts the DataStore again, so that its observation follows [deviceIds]. */
    suspend fun restartDataStore() {
        // An exception from stop propagates, so start is not attempted.
        stopDataStore()
        startDataStore()
    }

    /**
     * Clears the DataStore's local store (logout): the subscription and observers end, what they
     * saw is forgotten, then [callback] runs.
     */
    suspend fun clearDataStore(callback: () -> Unit) {
        endSession()
        deviceIds = ArrayList()
        // Without configuration there is no store to clear. callback then runs at once; after a
        // failed clear the error propagates and callback is skipped.
        if (isConfigured) {
            suspendCancellableCoroutine { continuation ->
                Amplify.DataStore.clear({ continuation.resume(Unit) }, { continuation.resumeWithException(it) })
            }
            isDataStoreStarted = false
        }
        callback()
    }

    /**
     * Keeps [ids] as the devices to observe; with [restart], a started DataStore is restarted so that
     * its observation follows them at once (a stopped one takes them at its next start).
     */
    suspend fun updateDeviceIds(ids: List<Long>, restart: Boolean) {
        deviceIds = ids
        // A stopped store is not started here; the new ids apply from its next start.
        if (restart && isDataStoreStarted) {
            restartDataStore()
        }
    }

    /**
     * Applies a change of the device list: the deleted devices' ids are dropped, the added ones
     * appended, and a started DataStore is restarted.
     */
    suspend fun removeDevices(context: Context, addedDevices: List<GpsDevice>, deletedDevices: List<GpsDevice>) {
        // For example, with deviceIds [1, 2, 3], added devices 3 and 4 and deleted device 2,
        // addedIds is [4] because 3 is already there, and the kept ids are [1, 3], giving [1, 3,
        // 4]. Existing ids keep their order.
        val deletedIds = deletedDevices.map { it.deviceId }
        val addedIds = addedDevices.map { it.deviceId }.filter { it !in deviceIds }
        // restart is always true, so a running store restarts even when the list came out
        // unchanged.
        updateDeviceIds(deviceIds.filter { it !in deletedIds } + addedIds, true)
    }

    /** Observes [addedDevices] as well as the devices observed so far (a started DataStore restarts). */
    suspend fun updateDevices(addedDevices: List<GpsDevice>) {
        removeDevices(MiteneGpsApp.instance, addedDevices, emptyList())
    }

    /** Clears the DataStore's local store and starts it again, so that its observation begins afresh. */
    suspend fun resetDataStore() {
        clearDataStore {}
        // The store is started again only when Amplify is configured; otherwise it stays cleared
        // and stopped.
        if (isConfigured) {
            startDataStore()
        }
    }

    /**
     * (Re)starts the DataStore, so that it announces READY, then passes each of its Hub events to a [HubEventCollector] (which
     * launches the per-device observers in [scope] on READY, then runs [callback]) until the
     * calling coroutine is cancelled; [isSyncing] holds meanwhile. A DataStore that can't start
     * (Amplify not configured) is logged and ends the subscription.
     */
    suspend fun startAndSubscribe(scope: CoroutineScope, callback: (HubEvent<*>) -> Unit) {
        isSyncing = true
        // Stores the caller's own Job, so endSession cancels the whole subscribing coroutine, not
        // just this call.
        subscription = currentCoroutineContext()[Job]
        try {
            callbackFlow {
                // The subscription is made before the restart, so the events the restart produces
                // are caught. trySend never blocks the Hub's thread; when the flow's default
                // buffer is full, the event is dropped.
                val token = Amplify.Hub.subscribe(HubChannel.DATASTORE) { trySend(it) }
                // A restart error fails the flow and lands in the generic catch below, which logs
                // it.
                restartDataStore()
                awaitClose { Amplify.Hub.unsubscribe(token) }
            }.collect(HubEventCollector(scope, callback))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "Could not start the DataStore", e)
        } finally {
            // Reset on every exit, including cancellation, so a later call can subscribe again.
            isSyncing = false
        }
    }

    /**
     * Launches, for each observed device, the observers of its messages, read checkpoints and
     * followers in [scope], then loads what the local store already holds for the devices.
     */
    suspend fun launchDeviceJobs(scope: CoroutineScope) {
        // Cancelling first means a second call replaces the observers instead of doubling them;
        // two observed devices always give six jobs.
        cancelDeviceJobs()
        for (id in deviceIds) {
            synchronized(deviceJobs) {
                deviceJobs += scope.launch { MessageObserver(id) }
                deviceJobs += scope.launch { ReadCheckPointObserver(id) }
                deviceJobs += scope.launch { DeviceFollowerObserver(id) }
            }
        }
        // Loads what the store already holds in this coroutine, once the observers are running.
        syncAll()
    }

    private fun cancelDeviceJobs() {
        synchronized(deviceJobs) {
            deviceJobs.forEach { it.cancel() }
            deviceJobs.clear()
        }
    }

    /** Loads the observed devices' messages, read checkpoints and followers from the local store. */
    suspend fun syncAll() {
        // Queries run one device after another, outside the lock; only the swap into the shared
        // lists is locked, so code holding the same lock sees old or new contents, never a mix.
        val loadedMessages = ArrayList<Message>()
        val loadedCheckPoints = ArrayList<ReadCheckPoint>()
        val loadedFollowers = ArrayList<DeviceFollower>()
        for (id in deviceIds) {
            // The Long id is narrowed to Int for the model queries; an id above Int.MAX_VALUE
            // would wrap.
            loadedMessages += queryMessages(id.toInt())
            loadedCheckPoints += queryReadCheckPoints(id.toInt())
            loadedFollowers += queryFollowers(id.toInt())
        }
        synchronized(this) {
            messages.clear()
            // Ascending by sendDate. sortedWith is stable, so messages with equal dates keep the
            // order of deviceIds and of each query.
            messages += loadedMessages.sortedWith { a, b -> a.sendDate.compareTo(b.sendDate) }
            readCheckPoints.clear()
            readCheckPoints += loadedCheckPoints
            deviceFollowers.clear()
            deviceFollowers += loadedFollowers
        }
        messagesLiveData.postValue(ArrayList(messages))
        readCheckPointsLiveData.postValue(ArrayList(readCheckPoints))
        deviceFollowersLiveData.postValue(ArrayList(deviceFollowers))
        // Recounted after the lists are replaced, so each count reads the new messages and
        // checkpoints.
        deviceIds.forEach { updateUnreadCount(it.toInt()) }
    }

    /** The local store's messages of device [deviceId] for the user. */
    suspend fun queryMessages(deviceId: Int): List<Message> =
        KotlinAmplify.DataStore.query(Message::class,
            Where.matches(Message.USER_ID.eq(userId).and(Message.DEVICE_ID.eq(deviceId)))).toList()

    /** The local store's read checkpoints of device [deviceId] for the user. */
    suspend fun queryReadCheckPoints(deviceId: Int): List<ReadCheckPoint> =
        KotlinAmplify.DataStore.query(ReadCheckPoint::class,
            Where.matches(ReadCheckPoint.USER_ID.eq(userId).and(ReadCheckPoint.DEVICE_ID.eq(deviceId)))).toList()

    /** The local store's followers (watchers) of device [deviceId] for the user. */
    suspend fun queryFollowers(deviceId: Int): List<DeviceFollower> =
        KotlinAmplify.DataStore.query(DeviceFollower::class,
            Where.matches(DeviceFollower.USER_ID.eq(userId).and(DeviceFollower.DEVICE_ID.eq(deviceId)))).toList()

    /**
     * Counts device [deviceId]'s unread messages: those another sender sent after the user's own
     * read checkpoint of the device; posts the counts.
     */
    @JvmStatic
    fun updateUnreadCount(deviceId: Int) {
        val me = userId
        val counts = synchronized(this) {
            // Only the user's own checkpoint for the device counts. Without one, readDate is 0 and
            // every message from others is unread; a null readUserId or sendUserId counts as 0.
            val readDate = readCheckPoints.firstOrNull { it.deviceId == deviceId && (it.readUserId ?: 0) == me }
                ?.readDate?.toDate()?.time ?: 0L
            // Strictly later only. For example, with a checkpoint at 10:00, messages from others
            // at 09:00, 10:00 and 10:30, and the user's own at 11:00, the count is 1.
            unreadCounts[deviceId] = messages.count {
                it.deviceId == deviceId && (it.sendUserId ?: 0) != me && it.sendDate.toDate().time > readDate
            }
            HashMap(unreadCounts)
        }
        // Posted outside the lock; the copy was taken inside it, so it matches the counts at that
        // moment.
        newMessageCounts.postValue(counts)
    }
}
