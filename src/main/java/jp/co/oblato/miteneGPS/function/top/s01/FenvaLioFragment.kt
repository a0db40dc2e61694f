/*
 * Shows the user's GPS devices on a map, with a device list in a bottom sheet, a drawer menu and
 * contract or payment dialogs. onViewCreated builds the presenter and bottom sheet. Once the map
 * is ready and the fragment is resumed, bindObservers attaches Room live queries on devices,
 * location histories and notice histories. Their observers share three Ref holders and hand data
 * to the presenter. The redraw methods keep markers, polylines, mapReady and the saved camera
 * position in the fragment-scoped TopViewModel, so each redraw can remove what the previous one
 * drew. ShareData is activity-scoped and carries device data, user info and the record of which
 * dialogs have already been shown.
 */
package jp.co.oblato.miteneGPS.function.top.s01

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragment.MapFragmentBase
import com.bumptech.glide.e_2
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.FirebaseMessaging
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import core.DefaultLocationProvider
import app.db.dao.DeviceDao
import dao.DeviceQueryCallable
import app.devicelist.DeviceListScreen
import app.dialog.SelectionDialog
import app.dialog.NoticeDialogBuilder
import app.devices.DeviceListAdapter
import fcm.FcmTokenHandler
import fenvalio.TopFragmentHolder
import fenvalio.DeviceDialogListener
import fenvalio.FenvaLioPresenter
import fenvalio.FenvaLioView
import fenvalio.TopViewModel
import fenvalio.LocationHistoryObserver
import fenvalio.MapEventListener
import fenvalio.PowerOffDialogListener
import fenvalio.TopClickListener
import fenvalio.TopMenuAction
import fenvalio.TopDataObserver
import fenvalio.TopDialogListener
import fenvalio.TopEventObserver
import androidx.core.view.GravityCompat
import java.util.Date
import kotlin.jvm.internal.Ref
import model.TimedLocation
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.AppDatabase
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.db.entity.Location
import androidx.room.RoomSQLiteQuery
import app.geofence.ContractStatus
import app.geofence.Visit
import notification.PushType
import payment.CardExpiry
import app.sync.AppPreferences
import app.device2.ShareData
import app.settings.operationmode.LocationRepository
import app.settings.operationmode.OperationModeHolder
import y8.f_2

class FenvaLioFragment : MapFragmentBase(R.layout.fragment_top_s01_gps_top), FenvaLioView, DrawerLayout.DrawerListener {

    /**
     * Scoped to the hosting activity, so other fragments of that activity see the same ShareData
     * instance.
     */
    private val shareDataViewModel: Lazy<ShareData> = activityViewModels<ShareData>()
    /**
     * Scoped to this fragment, so markers, polylines and the camera state outlive view recreation
     * but not the fragment itself.
     */
    private val stateViewModel: Lazy<TopViewModel> = viewModels<TopViewModel>()

    /**
     * Assigned in onViewCreated; onResume, onStop, bindObservers and showDeviceLocation read it,
     * so none of them may run before the view is created.
     */
    lateinit var presenter: FenvaLioPresenter

    // 지도 엔진 준비 상태 변수
    private var pendingRefresh = false
    // BottomSheetBehavior : 하단에서 스와이프하여 나타나는 시트 제어
    private lateinit var bottomSheet: BottomSheetBehavior<LinearLayout>

    // View 캐시 : findViewById 반복 호출 방지를 위한 캐시 맵
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Registered on the bottom sheet behaviour in onViewCreated; it is built with this fragment as
     * its argument.
     */
    private val bottomSheetCallback: f_2 = f_2(1, this)

    /**
     * Returns the cached view for the id, or looks it up in the current view hierarchy and caches
     * the hit. It returns null when the view isn't created yet or the id is absent, and misses are
     * not cached, so later calls retry. onDestroyView clears the cache, so views from a destroyed
     * hierarchy are not handed back.
     */
    fun findCachedView(id: Int): View? {
        val map = viewCache
        var view = map[id]
        if (view == null) {
            view = getView()?.findViewById(id) ?: return null
            map[id] = view
        }
        return view
    }

    /**
     * Resolves the lazy activity-scoped view model on first access.
     */
    fun getShareData(): ShareData = shareDataViewModel.value

    /**
     * Resolves the lazy fragment-scoped view model on first access.
     */
    fun getState(): TopViewModel = stateViewModel.value

    // 기기 목록을 갱신하고 목록 높이에 맞춰 지도 하단 여백을 조정한다
    fun updateDeviceList(
        deviceLocations: Map<GpsDevice, List<Location>>?,
        highlightIndex: Int?,
        notices: List<Visit>?,
        deviceInfos: Map<*, *>?
    ) {
        // 최근 3일 이내의 알림 중 표시할 것만 남긴다
        val recentNotices = notices?.filter { it.datetime.time > e_2.j(Date(), -3).time && !it.isDetailDisplayed }
        // The first call creates the adapter and layout manager. Later calls reuse the existing
        // adapter and overwrite its data fields in place, so scroll position and the callback
        // survive.
        val currentAdapter = (findCachedView(R.id.list_device) as RecyclerView?)?.adapter
        val adapter = if (currentAdapter == null) {
            val listView = findCachedView(R.id.list_device) as RecyclerView?
            if (listView != null) {
                listView.layoutManager = LinearLayoutManager(requireContext())
                // Null inputs become empty maps. deviceInfos is cast unchecked to Map<Int, Int>,
                // so its entries must really be Int to Int.
                val deviceListAdapter = DeviceListScreen(
                    requireContext(),
                    deviceLocations ?: emptyMap(),
                    highlightIndex,
                    recentNotices,
                    (deviceInfos ?: emptyMap<Int, Int>()) as Map<Int, Int>
                )
                // The adapter reports item events back to this fragment through TopFragmentHolder.
                deviceListAdapter.callback = TopFragmentHolder(this)
                listView.adapter = deviceListAdapter
                listView.adapter
            } else {
                null
            }
        } else {
            // highlightIndex is stored in elapsedSeconds, and the filtered notices in locations.
            // An adapter of another type is left untouched but still returned, so its itemCount
            // still drives the padding.
            val existingAdapter = (findCachedView(R.id.list_device) as RecyclerView).adapter
            if (existingAdapter is DeviceListScreen) {
                existingAdapter.deviceMap = deviceLocations ?: emptyMap()
                existingAdapter.elapsedSeconds = highlightIndex
                existingAdapter.locations = recentNotices
                existingAdapter.unreadCounts = (deviceInfos ?: emptyMap<Int, Int>()) as Map<Int, Int>
                existingAdapter.notifyDataSetChanged()
            }
            existingAdapter
        }
        // With no list view the count is 0, so the padding shrinks to the handle height alone.
        val itemCount = adapter?.itemCount ?: 0
        val googleMap = this.googleMap
        if (googleMap != null) {
            val peekHeight = resources.getDimensionPixelSize(R.dimen.gps_top_bottom_sheet_peek_height)
            val listHeight = resources.getDimensionPixelSize(R.dimen.gps_top_device_list_item_height) * itemCount
            // The padding grows with the list but never exceeds the peek height. For example, with
            // handle 24 px, item 72 px and peek 200 px: two items give 24 + 144 = 168 px, and
            // three items give 240, capped to 200 px. Without a map, no padding is applied.
            val bottomPadding = minOf(
                peekHeight,
                resources.getDimensionPixelSize(R.dimen.gps_top_bottom_sheet_handle_height) + listHeight
            )
            // 지도 하단 여백(left, top, right, bottom)을 설정한다
            googleMap.setPadding(0, 0, 0, bottomPadding)
        }
    }

    // 기기별 마커와 이동 경로를 다시 그리고 카메라를 이동한다
    fun updateMapMarkers(deviceLocations: Map<GpsDevice, List<Location>>?) {
        // Without a map the method returns before touching state, so previously stored markers
        // stay as they are.
        val googleMap = this.googleMap ?: return
        // Each stored pair is removed from the map before the list is cleared. Clearing the list
        // alone would leave the old markers drawn with no reference left to remove them.
        val markers = getState().markers
        for (marker in markers) {
            marker.first.remove()
            marker.second.remove()
        }
        markers.clear()
        // Each route entry holds two lists of map objects, and both must be removed one by one.
        val routes = getState().polylines
        for (route in routes) {
            for (line in route.first) {
                line.remove()
            }
            for (point in route.second) {
                point.remove()
            }
        }
        routes.clear()
        val boundsBuilder = LatLngBounds.Builder()
        var hasLocation = false
        var lastLocation: Location? = null
        var locatedCount = 0
        if (deviceLocations != null) {
            for ((device, locations) in deviceLocations) {
                val status = device.contractStatus
                // Devices whose settlement is in error or in process get no marker, no route and
                // no share in the camera framing.
                if (status != ContractStatus.ContractedSettlementError && status != ContractStatus.ContractedSettlementProcess) {
                    // Locations arrive newest first (the location query orders by datetime DESC),
                    // so the first element is the latest fix.
                    val latest = locations.firstOrNull()
                    if (latest != null) {
                        boundsBuilder.include(latest.coordinate.latLng)
                        val deviceId = device.deviceId
                        val bitmap: Bitmap =
                            BitmapFactory.decodeFile(device.getMarkerFile(requireContext()).absolutePath)
                        // A marker is stored only if one was created, but locatedCount and
                        // lastLocation are updated for every device with a fix.
                        val marker = addDeviceLocationMarker(deviceId, bitmap, latest.coordinate, latest.accuracy.toDouble(), device.iconColor)
                        if (marker != null) {
                            getState().markers.add(marker)
                        }
                        locatedCount++
                        lastLocation = latest
                        hasLocation = true
                    }
                    // The route uses only the fixes dated after the value e_2.l gives for the
                    // current time.
                    val recentLocations = locations.filter {
                        val now = Date()
                        MiteneGpsApp.app()
                        it.date > e_2.l(now)
                    }
                    val markerColor = device.iconColor
                    // Only this device's notices pass, with the same time cutoff. Each becomes a
                    // TimedLocation carrying its index in list order.
                    val deviceNotices = getShareData().noticeHistories.value?.filter {
                        val now = Date()
                        MiteneGpsApp.app()
                        it.datetime > e_2.l(now) && it.deviceId == device.deviceId
                    }
                    // latest is passed even when null, so a device without a fix can still get a
                    // route from its older points.
                    val route = addTimelineMarkers(ArrayList(recentLocations), markerColor, true, deviceNotices?.mapIndexedTo(ArrayList()) { index, notice -> TimedLocation(notice.datetime, index) }, latest)
                    if (route != null) {
                        getState().polylines.add(route)
                    }
                }
            }
        }
        // Camera choice: two or more located devices use their bounds, exactly one zooms on its
        // fix, and none falls back to the default location. All zoomed cases use level 15.5.
        val cameraUpdate = if (hasLocation && locatedCount >= 2) {
            val bounds = boundsBuilder.build()
            val southwest = bounds.southwest
            val northeast = bounds.northeast
            val distance = FloatArray(1)
            // Measures the bounds' diagonal in metres, from the southwest to the northeast corner.
            android.location.Location.distanceBetween(
                southwest.latitude, southwest.longitude, northeast.latitude, northeast.longitude, distance
            )
            // 기기끼리 가까우면 중심점으로 확대하고, 멀면 전체가 보이도록 맞춘다
            if (distance[0] < 800.0f) {
                val latitudeSum = southwest.latitude + northeast.latitude
                val west = southwest.longitude
                val east = northeast.longitude
                // When west > east, the bounds cross the antimeridian, so 360 is added to east
                // before averaging. For example, west 170 and east -170 give (190 + 170) / 2 =
                // 180.
                val centerLongitude = ((if (west <= east) east else east + 360.0) + west) / 2.0
                val center = LatLng(latitudeSum / 2.0, centerLongitude)
                MiteneGpsApp.app()
                CameraUpdateFactory.newLatLngZoom(center, 15.5f)
            } else {
                // Fits all devices, inset by one marker height so markers at the edge stay fully
                // visible.
                CameraUpdateFactory.newLatLngBounds(bounds, resources.getDimensionPixelSize(R.dimen.device_marker_height))
            }
        } else if (hasLocation && lastLocation != null) {
            // Exactly one device had a fix, or one fix with fewer than two located devices.
            val target = lastLocation.coordinate.latLng
            MiteneGpsApp.app()
            CameraUpdateFactory.newLatLngZoom(target, 15.5f)
        } else {
            // No device had a usable fix.
            val defaultLocation = DefaultLocationProvider.defaultLocation()
            MiteneGpsApp.app()
            CameraUpdateFactory.newLatLngZoom(defaultLocation.latLng, 15.5f)
        }
        // The adjust button being visible decides how the camera is applied. Otherwise, the first
        // update after binding moves the camera without animation and later updates animate. This
        // works because bindObservers resets mapReady to false.
        val adjustButton = findCachedView(R.id.btn_adjust_position) as ImageButton?
        if (adjustButton != null && adjustButton.visibility == View.VISIBLE) {
            setCameraUpdate(cameraUpdate)
        } else if (!getState().mapReady) {
            moveCamera(cameraUpdate)
        } else {
            animateCamera(cameraUpdate)
        }
        // Set after the first application, so later redraws in this binding take the animate
        // branch.
        getState().mapReady = true
        // Listeners are reattached on every redraw. Marker clicks and camera idle each get their
        // own MapEventListener instance.
        googleMap.setOnMarkerClickListener(MapEventListener(this, googleMap))
        googleMap.setOnCameraMoveStartedListener(qe.b_2(11, this))
        googleMap.setOnCameraIdleListener(MapEventListener(this, googleMap))
    }

    /**
     * handleDeviceStatus runs first. When it shows a contract or payment dialog, nothing else
     * happens. Otherwise there are three outcomes: a device with no known fix gets TOP_D04, a
     * powered-off device gets the power-off dialog, and any other device has its location
     * requested through the presenter with the current camera target and zoom. That request is
     * skipped silently if the map is gone.
     */
    fun showDeviceLocation(device: GpsDevice, date: Date = Date(), isNormal: Boolean = false) {
        if (!handleDeviceStatus(device)) {
            val deviceLocations = getShareData().devicesWithLocations.value
            val latest = deviceLocations?.get(device)?.firstOrNull()
            if (latest == null) {
                val builder = SelectionDialog(requireContext(), "TOP_D04")
                builder.setTitle(R.string.TOP_D04_TITLE)
                builder.setMessage(R.string.TOP_D04_MESSAGE)
                builder.setPositiveButton(R.string.TOP_D04_BUTTON1, null)
                builder.show()
            } else if (device.mode == GpsDevice.OperationMode.PowerOff) {
                // The device id is passed as the parameter named lastLocation.
                showPowerOffDialog(isNormal, device.deviceId)
            } else {
                val googleMap = this.googleMap
                if (googleMap != null) {
                    presenter.requestLocation(device.deviceId, googleMap.cameraPosition.target, googleMap.cameraPosition.zoom, date)
                }
            }
        }
    }

    override fun onMapReady(map: GoogleMap) {
        super.onMapReady(map)
        // Observers are tied to the view lifecycle and need a resumed fragment. If the map is
        // ready earlier, the binding waits for onResume through pendingRefresh.
        if (isResumed) {
            bindObservers(map)
        } else {
            pendingRefresh = true
        }
    }

    private fun bindObservers(googleMap: GoogleMap) {
        // Cleared first so onResume does not bind a second time.
        pendingRefresh = false

        // initial setup
        getState().mapReady = false
        // Restores the camera position kept in TopViewModel, else the default location at zoom
        // 15.5. This happens before any data arrives, so the map does not flash at another place.
        val initialCache = getState().cameraPosition
        if (initialCache != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(initialCache.target, initialCache.zoom))
        } else {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(DefaultLocationProvider.defaultLocation().latLng, 15.5f))
        }

        (findCachedView(R.id.btn_adjust_position) as ImageButton?)?.visibility = getState().adjustButtonVisibility

        // 기기, 위치 이력, 알림 이력의 변경을 관찰한다
        val currentOwner = viewLifecycleOwner
        // All three observers share the same ShareData, callback and Ref holders. Each observer
        // gets the holders in a different order, with the holder for its own table first.
        val currentShareData = getShareData()
        val callback = TopMenuAction(this, 14)
        val latestDevices = Ref.ObjectRef<List<GpsDevice>>()
        val latestLocations = Ref.ObjectRef<List<Location>>()
        val latestNotices = Ref.ObjectRef<List<Visit>>()

        val deviceDao = MiteneGpsApp.database.deviceDao() as DeviceDao
        // sort_order decides the order, and _id breaks ties so equal sort orders stay stable.
        val devicesQuery = RoomSQLiteQuery.acquire("SELECT * FROM devices ORDER BY sort_order ASC, _id ASC", 0)
        // Room's invalidation tracker re-runs the query whenever the devices table changes.
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed.
        val devicesLiveData = deviceDao.database.invalidationTracker.createLiveData(arrayOf("devices"), false, DeviceQueryCallable(deviceDao, devicesQuery))
        val devicesObserver = TopDataObserver(
            presenter, currentShareData, latestDevices, latestLocations, latestNotices, callback, 0
        )
        devicesLiveData.observe(currentOwner, devicesObserver)

        // 오늘 이후의 위치 이력과 기기별 최신 위치를 가져온다
        val now = Date()
        MiteneGpsApp.app()
        // since is the earlier of two millisecond values from e_2. It binds the query and is also
        // given to LocationHistoryObserver.
        val since = minOf(e_2.l(now).time, e_2.z(now))
        val locationDao = MiteneGpsApp.database.locationHistoryDao()
        // The first part returns all rows newer than since. The grouped part adds rows per device,
        // so devices with no recent history still appear. UNION drops duplicate rows, and the
        // final ORDER BY sorts the whole result newest first.
        val locationsQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM location_histories WHERE datetime > ? UNION SELECT * FROM location_histories GROUP BY device_id HAVING MAX(datetime) ORDER BY datetime DESC",
            1
        )
        // SQLite parameters are 1-based, so this fills the single "?".
        locationsQuery.bindLong(1, since)
        val locationsLiveData = (locationDao.database as AppDatabase).invalidationTracker.createLiveData(
            arrayOf("location_histories"), false, b4.e_2(6, locationDao, locationsQuery)
        )
        val locationsObserver = LocationHistoryObserver(
            presenter, currentShareData, latestLocations, latestDevices, latestNotices, since, callback
        )
        locationsLiveData.observe(currentOwner, locationsObserver)

        val noticeDao = MiteneGpsApp.database.noticeButtonHistoryDao()
        // All notice rows are loaded newest first. Time filtering happens later, in
        // updateDeviceList and updateMapMarkers.
        val noticesQuery = RoomSQLiteQuery.acquire("SELECT * FROM notice_button_histories ORDER BY datetime DESC", 0)
        val noticesLiveData = (noticeDao.database as AppDatabase).invalidationTracker.createLiveData(
            arrayOf("notice_button_histories"), false, b4.e_2(7, noticeDao, noticesQuery)
        )
        val noticesObserver = TopDataObserver(
            presenter, currentShareData, latestNotices, latestDevices, latestLocations, callback, 1
        )
        noticesLiveData.observe(currentOwner, noticesObserver)
    }

    fun showPayTypeDialog(device: GpsDevice) {
        val builder = SelectionDialog(requireContext(), "TOP_D18")
        builder.setTitle(R.string.TOP_D18_TITLE)
        // Au and Softbank have their own names. Any other value, including null, gets the third
        // name.
        val payTypeName = when (device.payType) {
            GpsDevice.PayType.Au -> "auかんたん決済"
            GpsDevice.PayType.Softbank -> "ソフトバンクまとめて支払い"
            else -> "d払い"
        }
        builder.setMessage(getString(R.string.TOP_D18_MESSAGE, payTypeName))
        builder.setPositiveButton(R.string.TOP_D18_BUTTON1, TopDialogListener(this, 1))
        builder.setNegativeButton(R.string.TOP_D18_BUTTON2, TopDialogListener(this, 2))
        builder.setNeutralButton(R.string.TOP_D18_BUTTON3, null)
        builder.show()
        // Records the device with its current contract status, just as the TOP_D01, D02 and D03
        // dialogs do. The TOP_D04, D08, D09 and D10 dialogs record nothing.
        getShareData().shownDialogDevices.add(Pair(device.deviceId, device.contractStatus))
    }

    /**
     * true를 반환하는 경우, 처리해야할 분기가 있다.
     */
    fun handleDeviceStatus(deviceInfo: GpsDevice): Boolean {
        // Branch order matters. For example, ContractedSettlementError for an owner is caught by
        // the payment branch, while the same status for a non-owner reaches the settlement-error
        // branch. Registration for a non-owner matches nothing and returns false.
        when {
            deviceInfo.contractStatus === ContractStatus.UnregisteredInitialize -> {
                showUnregisteredDialog(deviceInfo)
            }
            (deviceInfo.contractStatus === ContractStatus.Registration || deviceInfo.contractStatus === ContractStatus.ContractedSettlementProcess) &&
                    deviceInfo.authority === GpsDevice.Authority.Owner -> {
                val builder = SelectionDialog(requireContext(), "TOP_D09")
                builder.setTitle(R.string.TOP_D09_TITLE)
                builder.setMessage(R.string.TOP_D09_MESSAGE)
                builder.setPositiveButton(R.string.TOP_D09_BUTTON1, null)
                builder.show()
            }
            (deviceInfo.contractStatus === ContractStatus.RegistrationError || deviceInfo.contractStatus === ContractStatus.ContractedSettlementError) &&
                    deviceInfo.authority === GpsDevice.Authority.Owner -> {
                // A null payType is handled as CreditCard.
                when (deviceInfo.payType ?: GpsDevice.PayType.CreditCard) {
                    GpsDevice.PayType.CreditCard -> {
                        showCreditCardDialog(deviceInfo)
                    }
                    else -> {
                        showPayTypeDialog(deviceInfo)
                    }
                }
            }
            // Applies to any authority, owner or not.
            deviceInfo.contractStatus === ContractStatus.CommunicationWaiting -> {
                val builder = NoticeDialogBuilder(requireContext(), "TOP_D10")
                builder.setImage(R.mipmap.img_charging)
                builder.useImageLayout()
                builder.setTitle(R.string.TOP_D10_2)
                builder.setMessage(R.string.TOP_D10_3)
                builder.setPositiveButton(R.string.TOP_D10_4, null)
                builder.setNegativeButton(R.string.TOP_D10_5, TopDialogListener(this, 5))
                builder.show()
            }
            (deviceInfo.contractStatus === ContractStatus.ContractedSettlementError || deviceInfo.contractStatus === ContractStatus.ContractedSettlementProcess) &&
                    deviceInfo.authority !== GpsDevice.Authority.Owner -> {
                showSettlementErrorDialog(deviceInfo)
            }
            else -> {
                // No dialog was shown, so the caller continues with its normal handling.
                return false
            }
        }
        return true
    }

    fun showSettlementErrorDialog(device: GpsDevice) {
        val builder = SelectionDialog(requireContext(), "TOP_D03")
        builder.setTitle(R.string.TOP_D03_TITLE)
        builder.setMessage(R.string.TOP_D03_MESSAGE)
        builder.setPositiveButton(R.string.TOP_D03_BUTTON1, null)
        builder.show()
        getShareData().shownDialogDevices.add(Pair(device.deviceId, device.contractStatus))
    }

    fun showCreditCardDialog(device: GpsDevice) {
        val builder = SelectionDialog(requireContext(), "TOP_D02")
        builder.setTitle(R.string.TOP_D02_TITLE)
        builder.setMessage(R.string.TOP_D02_MESSAGE)
        builder.setNegativeButton(R.string.TOP_D02_BUTTON1, null)
        builder.setPositiveButton(R.string.TOP_D02_BUTTON2, TopDialogListener(this, 0))
        builder.show()
        getShareData().shownDialogDevices.add(Pair(device.deviceId, device.contractStatus))
    }

    fun showUnregisteredDialog(device: GpsDevice) {
        val builder = SelectionDialog(requireContext(), "TOP_D01")
        builder.setTitle(R.string.TOP_D01_TITLE)
        builder.setMessage(R.string.TOP_D01_MESSAGE)
        builder.setNegativeButton(R.string.TOP_D01_BUTTON1, null)
        builder.setPositiveButton(R.string.TOP_D01_BUTTON2, DeviceDialogListener(this, device, 0))
        builder.show()
        getShareData().shownDialogDevices.add(Pair(device.deviceId, device.contractStatus))
    }

    override fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    /**
     * Only TOP_D08's positive button acts. It passes the id and isNormal on to
     * PowerOffDialogListener.
     */
    private fun showPowerOffDialog(isNormal: Boolean, lastLocation: Long) {
        val builder = SelectionDialog(requireContext(), "TOP_D08")
        builder.setTitle(R.string.TOP_D08_TITLE)
        builder.setMessage(R.string.TOP_D08_MESSAGE)
        builder.setPositiveButton(R.string.TOP_D08_BUTTON1, PowerOffDialogListener(lastLocation, this, isNormal))
        builder.show()
    }

    // 결제 도구의 이상 유무를 판단하여 NavView의 아이콘(img_error_account_setting) 제어
    fun updateAccountErrorIcon() {
        // The isAdded guard keeps requireMainActivity from being called while the fragment is
        // detached, since it would throw there.
        if (isAdded) {
            val navView = requireMainActivity().findCachedView(R.id.nav_view) as NavigationView?
            if (navView != null) {
                val userInfo = getShareData().userInfo
                val cardExpiry = CardExpiry(userInfo?.cardInfo)
                // The icon shows only for credit-card users whose card has expired now or expires
                // before checkDate. Other pay types, or a null userInfo, hide it.
                if (userInfo?.payType == GpsDevice.PayType.CreditCard &&
                    (cardExpiry.isExpired(Date()) || cardExpiry.isExpiringBefore(getShareData().checkDate))
                ) {
                    navView.findViewById<ImageView>(R.id.img_error_account_setting).visibility = View.VISIBLE
                } else {
                    navView.findViewById<ImageView>(R.id.img_error_account_setting).visibility = View.GONE
                }
            }
        }
    }

    override fun onArguments(arguments: Bundle) {
        // The payload is only stored here. onResume dispatches it once and clears it.
        getState().payload = arguments.getParcelable("payload")
    }

    // 드로어가 열려 있거나 바텀시트가 펼쳐져 있을 때만 뒤로가기를 가로챈다
    fun updateBackPressedEnabled() {
        // bottomSheet is lateinit, so this must run after onViewCreated. State 3 is
        // BottomSheetBehavior.STATE_EXPANDED.
        if (isAdded) {
            val drawerLayout = requireMainActivity().findCachedView(R.id.drawer_layout) as DrawerLayout?
            var enabled = true
            if (drawerLayout == null || !drawerLayout.isDrawerOpen(GravityCompat.START)) {
                if (bottomSheet.state != 3) {
                    enabled = false
                }
            }
            backPressedCallback.isEnabled = enabled
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tokenHandler = FcmTokenHandler()
        // The token is requested only while the registered flag is unset. The static registering
        // flag is raised before the asynchronous request starts.
        if (!AppPreferences.getInstance().preferences.getBoolean("fcm_token_registered", false)) {
            FcmTokenHandler.registering = true
            FirebaseMessaging.getInstance().token.addOnCompleteListener(tokenHandler)
        }
        val preferences = AppPreferences.getInstance().preferences
        // Counts fragment creations, not app starts. The first creation stores 1. apply() writes
        // asynchronously.
        val launchCount = preferences.getInt("launch_count", 0) + 1
        val editor = preferences.edit()
        editor.putInt("launch_count", launchCount)
        editor.apply()
    }

    override fun onResume() {
        super.onResume()
        val googleMap = this.googleMap
        // Finishes a binding deferred by onMapReady.
        if (googleMap != null && pendingRefresh) {
            bindObservers(googleMap)
        }
        // The check prevents stacking duplicate observers across resumes. The observer is bound to
        // the fragment's lifecycle, not the view's.
        if (!getShareData().statusEvent.hasActiveObservers()) {
            getShareData().statusEvent.observe(this, TopEventObserver(this, 4))
        }
        val payload = getState().payload
        var handled = false
        if (payload != null) {
            // Cleared before dispatch, so a later resume does not replay the same push.
            getState().payload = null
            when (payload.type) {
                PushType.SportLearning -> {
                    presenter.showSportLearning(payload.itemId, payload.data())
                    handled = true
                }
                PushType.OutOfRange -> {
                    presenter.showOutOfRange(payload.deviceId, payload.itemId)
                    handled = true
                }
                PushType.VoiceMessageOpen, PushType.VoiceMessageReceive -> {
                    presenter.showVoiceMessage(payload.deviceId)
                    handled = true
                }
                else -> {
                }
            }
        }
        // On the first load with no push handled, a request is sent and the refresh gets the extra
        // callback. Every other resume just refreshes.
        if (getShareData().lastUpdated == null && !handled) {
            sendRequest(null)
            presenter.refresh(getShareData(), callback = TopMenuAction(this, 15))
        } else {
            presenter.refresh(getShareData())
        }
        updateBackPressedEnabled()
    }

    override fun onStop() {
        super.onStop()
        // 진행 중인 요청 작업을 취소한다
        val job = presenter.job
        // Stops the presenter's running job when the fragment leaves the screen.
        if (job != null && job.isActive) {
            presenter.job?.cancel(null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val currentContext = requireContext()
        val lifecycleScope = this.lifecycleScope
        val listOfAppCodeInfo = LocationRepository()
        val lifecycle = this.lifecycle
        val lifecycleOwner = findNavController()

        // Created here, so the presenter uses this view's context and the fragment's
        // lifecycleScope.
        presenter = FenvaLioPresenter(
            currentContext,
            lifecycleScope,
            this,
            listOfAppCodeInfo,
            OperationModeHolder(lifecycle, lifecycleOwner)
        )

        // BottomSheetBehavior 설정
        val bSheet = BottomSheetBehavior.from(findCachedView(R.id.bottom_sheet) as LinearLayout)
        // The callback is registered before bottomSheet is assigned. Nothing reads bottomSheet in
        // between.
        bSheet.addBottomSheetCallback(bottomSheetCallback)
        bottomSheet = bSheet

        (findCachedView(R.id.bottom_sheet) as LinearLayout).viewTreeObserver.addOnGlobalLayoutListener(
            androidx.compose.ui.platform.o_2(
                1, this
            )
        )

        // Listeners
        (findCachedView(R.id.btn_hamburger) as ImageButton).setOnClickListener(TopClickListener(this, 0))
        (findCachedView(R.id.btn_adjust_position) as ImageButton).setOnClickListener(TopClickListener(this, 1))
        (findCachedView(R.id.btn_refresh) as ImageButton?)?.setOnClickListener(TopClickListener(this, 2))
    }

    override fun lockDrawer() {
        val activity = requireMainActivity()
        val drawerLayout = activity.findCachedView(R.id.drawer_layout) as DrawerLayout?
        if (drawerLayout != null) {
            // 0 is DrawerLayout.LOCK_MODE_UNLOCKED. Removing before adding keeps repeated calls
            // from registering this listener twice.
            drawerLayout.setDrawerLockMode(0)
            drawerLayout.removeDrawerListener(this)
            drawerLayout.addDrawerListener(this)
        }
        val navView = activity.findCachedView(R.id.nav_view) as NavigationView?
        if (navView != null) {
            navView.findViewById<MaterialButton>(R.id.btn_sort_device_order).setOnClickListener(TopClickListener(this, 3))
            val deviceListView = navView.findViewById<RecyclerView>(R.id.list_device_and_add)
            if (deviceListView != null) {
                deviceListView.layoutManager = LinearLayoutManager(requireContext())
                val deviceLocations = getShareData().devicesWithLocations.value
                // The drawer list is filled from the device snapshot at the time of this call. It
                // is not tied to later data changes.
                val drawerAdapter = DeviceListAdapter(requireContext(), deviceLocations ?: emptyMap<GpsDevice, List<Location>>())
                drawerAdapter.clickListener = TopFragmentHolder(this)
                deviceListView.adapter = drawerAdapter
            }
            navView.findViewById<MaterialButton>(R.id.btn_account_setting).setOnClickListener(TopClickListener(this, 4))
            navView.findViewById<MaterialButton>(R.id.btn_friend_referral_code)
                .setOnClickListener(TopClickListener(this, 5))
            // Refreshes the account error icon each time the drawer is set up.
            updateAccountErrorIcon()
            navView.findViewById<MaterialButton>(R.id.btn_help).setOnClickListener(TopClickListener(this, 6))
            navView.findViewById<MaterialButton>(R.id.btn_information).setOnClickListener(TopClickListener(this, 7))
        }
    }

    override fun resetToolbar() {
        super.resetToolbar()
        // The base reset runs first, then this screen hides the toolbar.
        toolbar?.visibility = View.GONE
    }

    // 드로어가 열려 있으면 닫고, 아니면 펼쳐진 바텀시트를 접는다
    override fun onBackPressed() {
        val drawerLayout = requireMainActivity().findCachedView(R.id.drawer_layout) as DrawerLayout?
        var enabled = true
        // An open drawer is closed and the sheet is left alone. Otherwise an expanded sheet (3) is
        // set to STATE_COLLAPSED (4).
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            requireActivity().findViewById<DrawerLayout>(R.id.drawer_layout)?.closeDrawers()
        } else {
            if (bottomSheet.state == 3) {
                bottomSheet.state = 4
            }
        }
        // The state is read again after collapsing. If the sheet is not expanded, the callback
        // stays enabled only when a drawer_layout found through this fragment's own view cache is
        // open; if none is found, it is disabled.
        if (bottomSheet.state != 3) {
            val layout = findCachedView(R.id.drawer_layout) as DrawerLayout?
            if (layout != null) {
                if (!layout.isDrawerOpen(GravityCompat.START)) {
                    enabled = false
                }
            } else {
                enabled = false
            }
        }
        backPressedCallback.isEnabled = enabled
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

    /**
     * Keeps the back callback in step with the drawer state.
     */
    override fun onDrawerOpened(drawerView: View) {
        updateBackPressedEnabled()
    }

    /**
     * Keeps the back callback in step with the drawer state.
     */
    override fun onDrawerClosed(drawerView: View) {
        updateBackPressedEnabled()
    }

    override fun onDrawerStateChanged(newState: Int) {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops cached views that belong to the destroyed hierarchy.
        clearFindViewByIdCache()
    }
}
