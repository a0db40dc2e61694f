package app.device2

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.amplify.observe.DataStoreManager
import app.amplify.observe.ModelSyncCoroutine
import app.fragment.FollowerAuthenticationCode
import app.dialog.SyncCallback
import kotlinx.coroutines.Job
import g.PendingAction
import g.ShareHandler
import jp.co.oblato.miteneGPS.api.param.FollowerCode
import jp.co.oblato.miteneGPS.api.param.UserInfo
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.db.entity.Location
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date
import app.geofence.ContractStatus
import app.geofence.Visit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import app.sync.AppPreferences

class ShareData : ViewModel() {
    // ── Data fields ──────────────────────────────────────────────────────────

    val config = DataStoreManager

    /** This view model as the screens read what it shares (e.g. `shared.deviceFollowers`). */
    val shared: ShareData get() = this

    /** The watchers of the account's devices, as the DataStore holds them. */
    val deviceFollowers get() = DataStoreManager.deviceFollowersLiveData
    var devices: List<GpsDevice>? = null
    var locations: List<Location>? = null

    /** 現在選択中のデバイス。 */
    val selectedDevice = MutableLiveData<GpsDevice?>(null)

    // ── LiveData ─────────────────────────────────────────────────────────────

    /** デバイスごとの位置リスト */
    val devicesWithLocations = MutableLiveData<Map<GpsDevice, List<Location>>?>(null)
    /** The same positions, as the range editor reads them. */
    val deviceLocations get() = devicesWithLocations
    val followerCount = MutableLiveData<Int?>(null)
    var followerCode: FollowerAuthenticationCode? = null
    val loading = MutableLiveData<Boolean>(true)

    val pendingDevices = ArrayList<GpsDevice>()
    var pendingRefresh = false
    val lock = ReentrantLock()

    var locationsLoaded = false
    var userInfo: UserInfo.Response? = null
        private set
    val handler: ShareHandler = ShareHandler(this, Looper.getMainLooper())
    val pendingRequests = ArrayList<Any>()
    var lastUpdated: Date? = null
    var job: Job? = null
    var pendingAction: PendingAction? = null
    var continuation: SyncCallback? = null
    var lastLocationUpdate: Date? = null

    /** The notice-button histories of the devices, newest first (the map top's device list). */
    val noticeHistories = MutableLiveData<List<Visit>?>(null)

    /** A device whose status asks for a dialog on the map top. */
    val statusEvent = MutableLiveData<GpsDevice?>(null)

    /** Devices whose status dialog the map top has shown, with the status it was shown for. */
    val shownDialogDevices = ArrayList<Pair<Long, ContractStatus>>()

    /** The date a credit card must still be valid on, or null when there is none. */
    var checkDate: Date? = null

    /** The device dialog (CMN_D09) a fragment shows, so that a second one is not stacked on it. */
    var dialog: AlertDialog? = null

    /** The spot dialog a fragment shows, so that a second one is not stacked on it. */
    var dialogFragment: DialogFragment? = null

    // ── Public API ────────────────────────────────────────────────────────────

    /**
     * 変更されたデバイス一覧を [config] に反映する。
     */
    fun notifyDevicesChanged(context: Context, addedDevices: ArrayList<GpsDevice>, deletedDevices: List<GpsDevice>) {
        // Runs on IO and is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            debugLog("Amplify OnChangeDevice delete :$deletedDevices , device: $addedDevices")
            config.removeDevices(context, addedDevices, deletedDevices)
        }
    }

    /**
     * UIにローディング状態を表示する。
     */
    /** Ends the loading state [showLoading] began. */
    fun hideProgress() {
        pendingRefresh = false
        loading.postValue(false)
    }

    /** After a device's settings changed in the DB (a plan change): its held devices are posted anew. */
    fun refresh() = reload()

    fun showLoading() {
        // postValue lets this run off the main thread; the flag is set first.
        pendingRefresh = true
        loading.postValue(true)
    }

    /**
     * ユーザー情報を保持し、ユーザーIDを設定する。
     *
     * @param userInfo バックエンドのユーザー情報
     */
    fun setUserInfo(userInfo: UserInfo.Response) {
        this.userInfo = userInfo
        lastUpdated = Date()
        AppPreferences.getInstance().setUserId(userInfo.userId)
    }

    /**
     * 同期中でなく、デバイスがあり、ネットワークに接続されている場合に
     * デバイスの位置情報の同期を開始する。
     *
     * @param devices 位置情報を取得するデバイス一覧
     * @param forceRefresh 強制的に同期を実行する場合 true
     */
    fun fetchLocations(devices: ArrayList<GpsDevice>, forceRefresh: Boolean) {
        val scope = viewModelScope
        // Calls made while a sync is running or with no devices are ignored.
        if (!config.isSyncing && devices.isNotEmpty()) {
            val manager = MiteneGpsApp.instance.applicationContext
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Null capabilities means no active network; the request is dropped with no retry.
            if (manager.getNetworkCapabilities(manager.activeNetwork) != null) {
                scope.launch(Dispatchers.IO) {
                    ModelSyncCoroutine(devices.map { it.deviceId }, forceRefresh) {}
                }
            }
        }
    }

    fun rebuildDeviceLocations() {
        // The lock keeps rebuilds from interleaving, but postValue is asynchronous, so only the
        // last posted map may reach observers.
        lock.withLock {
            // A non-empty map whose device list became null or empty is cleared to null rather
            // than to an empty map, so observers can tell "no devices" from "devices with no
            // locations".
            if (!devicesWithLocations.value.isNullOrEmpty() && devices.isNullOrEmpty()) {
                devicesWithLocations.postValue(null)
            } else {
                // Each device gets only the locations whose deviceId matches; null locations give
                // empty lists, and null devices post an empty map.
                devicesWithLocations.postValue(devices?.associateWith { device ->
                    // device に紐づく位置情報を取り出す
                    locations?.filter { it.deviceId == device.deviceId }?.toList() ?: emptyList()
                } ?: emptyMap())
            }
        }
    }

    fun setFollowerCode(data: FollowerCode.Response?) {
        followerCode = data?.let {
            FollowerAuthenticationCode(it.followerCode, it.expirationSecond)
        }
        // followerCount receives expirationSecond; null data clears both the code and this value.
        followerCount.postValue(data?.expirationSecond)
    }

    /**
     * Hands the held devices with their positions to the screens again when the app returns to
     * the foreground (PushObserver), so the showing screen draws them anew.
     */
    fun reload() {
        rebuildDeviceLocations()
    }

    /** Forgets the logged-out account's user info, devices and locations (logout, from any thread). */
    fun reset() {
        userInfo = null
        devices = null
        locations = null
        followerCode = null
        checkDate = null
        selectedDevice.postValue(null)
        devicesWithLocations.postValue(null)
    }
}
