/*
 * Shows one device's location history for a chosen day on a Google Map, with a slider that steps
 * through the day's points, a marker and accuracy circle for the selected point, timeline markers,
 * battery level and navigation buttons. Screen state lives in CydeLioViewModel (detailState) so it
 * outlives the view, while CydeLioPresenter loads the device, day locations, history and visit
 * details and reports back through updateDetailList, showLocations and showVisits. Control runs
 * roughly onArguments (device, date, camera), onViewCreated (presenter, buttons), onStart (device
 * load), onMapReady (camera restore, history fetch), then showLocations into drawMarkers, which
 * draws only once both a device and a map exist. Views are looked up through a per-view cache that
 * onDestroyView clears.
 */
package jp.co.oblato.miteneGPS.function.top.s02

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.e_2
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider
import app.dialog.ActionRangeDateDialog
import extension.color
import app.geofence.Visit
import cydelio.ConfirmDialog
import app.cydelio.CydeLioFragmentArgs
import app.cydelio.CydeLioPresenter
import app.cydelio.CydeLioView
import app.cydelio.CydeLioViewModel
import app.cydelio.HistorySliderListener
import app.cydelio.MenuInvalidator
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.db.entity.Location
import app.fragment.MapFragmentBase
import app.settings.operationmode.OperationModeHolder
import app.settings.operationmode.LocationRepository
import model.TimedLocation
import app.device2.ShareData
import java.util.Date
import kotlin.math.min

/**
 * Map screen that implements CydeLioView so the presenter can push loaded locations back through
 * updateDetailList.
 */
class CydeLioFragment : MapFragmentBase(R.layout.fragment_top_s02_gps_detail), CydeLioView {
    /**
     * Activity-scoped state shared with other screens; supplies the device list used in
     * onArguments and the new-message counts used for the toolbar badge.
     */
    val shareData: ShareData by activityViewModels()

    /**
     * Fragment-scoped state holding the date, locations, visits, markers, camera position and
     * slider value, so a recreated view can be redrawn from it.
     */
    val detailState: CydeLioViewModel by viewModels()
    /**
     * Created in onViewCreated; onStart and onMapReady use it and rely on that having run first.
     */
    lateinit var presenter: CydeLioPresenter
    /**
     * Caches views of the current view hierarchy by id; it is cleared in onDestroyView so views
     * from a destroyed hierarchy are never handed out again.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Resets the saved camera, the adjust-button visibility (both on screen and in detailState, so
     * onMapReady and drawMarkers keep it hidden) and the slider position, so the new day opens at
     * its default point.
     */
    fun onDateSelected(date: Date) {
        detailState.cameraPosition = null
        findCachedView<ImageButton>(R.id.btn_adjust_position)?.visibility = View.GONE
        detailState.adjustButtonVisibility = View.GONE
        detailState.sliderValue = null
        changeDate(date)
        detailState.dateDialog = null
    }

    /**
     * Chooses e_2.D or e_2.B for the label based on e_2.Q with the current time; does nothing when
     * the toolbar or its date button is absent.
     */
    private fun setDateButtonText(date: Date) {
        toolbar?.findViewById<TextView>(R.id.btn_date_list)?.text =
            if (e_2.Q(date, Date())) {
                e_2.D(date)
            } else {
                e_2.B(date)
            }
    }

    private fun hideBatteryLevel() {
        val batteryLevelParentLayout: LinearLayout? = findCachedView(R.id.parent_battery_level)
        batteryLevelParentLayout?.visibility = View.GONE
    }

    /**
     * Camera priority: a position saved by the camera-idle listener wins over the update held by
     * mapViewModel, so returning to the screen keeps the user's last view.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)
        detailState.cameraPosition?.let {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(it.target, it.zoom))
        } ?: mapViewModel.cameraUpdate?.let {
            googleMap.moveCamera(it)
        }

        // Reapplies the remembered adjust-button visibility and fetches history now that
        // drawMarkers has a map to draw on.
        findCachedView<ImageButton>(R.id.btn_adjust_position)?.visibility = detailState.adjustButtonVisibility
        detailState.device?.let {
            presenter.fetchHistory(it, shareData, detailState.date)
        }
    }

    /**
     * The badge is shown only when a device is known and its count in notificationCountMap, keyed
     * by deviceId as Int, is above zero. For example, {5: 3} with deviceId 5 shows "3", while {5:
     * 0} or a missing key hides it.
     */
    fun setupNotificationMenu(menu: Menu, inflater: MenuInflater, notificationCountMap: Map<Int, Int>?) {
        inflater.inflate(R.menu.menu_notification_list, menu)
        menu.findItem(R.id.item_notification_list).actionView
            ?.let { view ->
                val messageCountText: TextView =
                    view.findViewById(R.id.label_new_message_count)
                val messageCountBackground: ImageView = view.findViewById(R.id.label_new_message_count_badge_background)
                val imgNotificationHistoryButtonOnDetail =
                    view.findViewById<ImageButton>(R.id.img_notification_history_button_on_detail)
                if (detailState.device != null && notificationCountMap != null) {
                    if (notificationCountMap[detailState.device!!.deviceId.toInt()] != null &&
                        (notificationCountMap[detailState.device!!.deviceId.toInt()] as Int) > 0
                    ) {
                        notificationCountMap[detailState.device!!.deviceId.toInt()]?.let { countInt ->
                            messageCountText.visibility = View.VISIBLE
                            messageCountBackground.visibility = View.VISIBLE
                            messageCountText.text = countInt.toString()
                        }
                    } else {
                        messageCountText.visibility = View.GONE
                        messageCountBackground.visibility = View.GONE
                    }
                } else {
                    messageCountText.visibility = View.GONE
                    messageCountBackground.visibility = View.GONE
                }
                // Requires detailState.device to be set when the button is clicked; the date is
                // passed as epoch millis.
                imgNotificationHistoryButtonOnDetail.setOnClickListener {
                    findNavController().navigate(CydeLioFragmentDirections.actionMiteneGps091(detailState.device!!, detailState.date.time))
                }
            }
    }

    /**
     * Updates the date label, empty-history text and battery row depending on e_2.Q(date, now),
     * then fetches history again for the stored date.
     */
    fun refreshDate() {
        val date = detailState.date
        when {
            e_2.Q(date, Date()) -> {
                setDateButtonText(date)
                // The empty-history text is changed only when it is already visible; drawMarkers
                // decides whether it is shown.
                findCachedView<TextView>(R.id.label_history_empty_message)?.apply {
                    if (visibility == View.VISIBLE) {
                        setText(R.string.TOP_S02_16_1)
                    }
                }
                // The battery row stays visible only if the first stored location has a date and
                // e_2.Q holds for it against now; every other path hides it.
                detailState.locations?.first()?.let { lastLocation ->
                    lastLocation.date?.let {
                        if (e_2.Q(it, Date())) {
                            findCachedView<LinearLayout>(R.id.parent_battery_level)?.visibility = View.VISIBLE
                        } else {
                            hideBatteryLevel()
                        }
                    } ?: hideBatteryLevel()
                } ?: hideBatteryLevel()
            }
            else -> {
                setDateButtonText(date)
                findCachedView<TextView>(R.id.label_history_empty_message)?.apply {
                    if (visibility == View.VISIBLE) {
                        setText(R.string.TOP_S02_16_2)
                    }
                }
                hideBatteryLevel()
            }
        }
        // Forgetting the slider and camera makes the next drawMarkers select locations.first() and
        // move the camera to it.
        if (detailState.resetPositionOnRefresh) {
            detailState.sliderValue = null
            detailState.cameraPosition = null
        }
        detailState.device?.let {
            presenter.fetchHistory(it, shareData, detailState.date)
        }
    }

    /**
     * The day load runs only when a device is known, but the date is always stored so later
     * fetches use it; the presenter receives the new date directly, so it is called before
     * detailState.date changes.
     */
    fun changeDate(date: Date) {
        detailState.device?.let {
            presenter.loadDayLocations(it.deviceId, date)
            setDateButtonText(date)
        }
        detailState.date = date
    }

    /**
     * focusIndex counts over the locations sorted by ascending date. With 3 locations, index 2
     * enables back and disables forward, and index 0 does the reverse.
     */
    fun focusLocation(focusIndex: Int) {
        detailState.locations?.let { locations ->
            val sortedLocations = locations.sortedBy { it.date }
            val focusLocation = sortedLocations[focusIndex]

            // Battery is shown only for the newest point, and only when e_2.Q holds for its date
            // against now.
            if (focusIndex == sortedLocations.size - 1 && e_2.Q(focusLocation.date, Date())) {
                findCachedView<LinearLayout>(R.id.parent_battery_level)?.visibility = View.VISIBLE
            } else {
                hideBatteryLevel()
            }

            findCachedView<TextView>(R.id.label_step)?.let {
                it.text = getString(R.string.TOP_S02_5_1_2, String.format("%,d", focusLocation.step))
            }
            findCachedView<MaterialButton>(R.id.btn_cursor_back)?.let {
                it.isEnabled = sortedLocations.size >= 2 && focusIndex > 0
            }
            findCachedView<MaterialButton>(R.id.btn_cursor_forward)?.let {
                it.isEnabled = sortedLocations.size >= 2 && focusIndex < sortedLocations.size - 1
            }
            // When the adjust button is visible the camera animates straight to the point;
            // otherwise the base-class coordinate animation is used.
            val buttonWasActive = findCachedView<ImageButton>(R.id.btn_adjust_position)?.visibility == View.VISIBLE
            val position = focusLocation.coordinate
            if (buttonWasActive) {
                animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        position.latLng,
                        LOCATION_ZOOM
                    )
                )
            } else {
                animateCameraToCoordinate(
                    position,
                    LOCATION_ZOOM
                )
            }
            // The pair holds the position marker and the accuracy circle; the info window is
            // hidden and shown again so it reflects the newly selected location, and the circle
            // radius is the accuracy in metres.
            detailState.currentPositionMarker?.let { currentPosition ->
                detailState.selectedLocation = focusLocation

                currentPosition.first.setPosition(position.latLng)
                currentPosition.first.hideInfoWindow()
                currentPosition.first.showInfoWindow()

                currentPosition.second.setCenter(position.latLng)
                currentPosition.second.setRadius(focusLocation.accuracy.toDouble())
            }
        }
    }

    /**
     * Closes any pending date dialog and loading dialog, stores and draws the locations, then
     * configures the slider for one of three cases.
     */
    fun showLocations(locations: List<Location>?) {
        detailState.dateDialog?.let {
            // The dialog is found among the activity's fragments rather than held directly, and it
            // is only searched for when detailState records that a date dialog was opened.
            requireMainActivity().supportFragmentManager.fragments.firstOrNull {
                it is ActionRangeDateDialog
            }?.let {
                (it as ActionRangeDateDialog).dismiss()
            }
            detailState.dateDialog = null
        }
        detailState.loadingDialog?.let {
            it.dismiss()
            detailState.loadingDialog = null
        }

        detailState.locations = locations
        drawMarkers(locations)

        // If the first location is earlier than e_2.z of the selected date, the day is treated as
        // having no data; a single location pins the thumb at 1 of the 0..1 range; otherwise the
        // slider spans one step per location.
        locations?.let { locations ->
            findCachedView<Slider>(R.id.slider_history)?.let { slider ->
                if (locations.first().date.time < e_2.z(detailState.date)) {
                    // データなし
                    slider.setThumbRadius(0)
                    // With no data the thumb is hidden, the slider and cursor buttons are disabled
                    // and the step count shows 0.
                    slider.valueTo = 1.0f
                    slider.value = 0.0f
                    slider.isEnabled = false
                    findCachedView<TextView>(R.id.label_slider_min)?.visibility = View.INVISIBLE
                    findCachedView<TextView>(R.id.label_slider_max)?.visibility = View.INVISIBLE
                    findCachedView<MaterialButton>(R.id.btn_cursor_back)?.let {
                        it.isEnabled = false
                    }
                    findCachedView<MaterialButton>(R.id.btn_cursor_forward)?.let {
                        it.isEnabled = false
                    }
                    findCachedView<TextView>(R.id.label_step)?.let {
                        it.text = getString(R.string.TOP_S02_5_1_2, String.format("%,d", 0))
                    }
                } else if (locations.size == 1) {
                    // 1件のみの場合
                    slider.setThumbRadius(slider.resources.getDimensionPixelSize(R.dimen.slider_thumb_radius))
                    // A single point cannot be stepped through, so the slider is disabled and only
                    // the max label shows that point's time.
                    slider.valueTo = 1.0f
                    slider.value = slider.valueTo
                    slider.isEnabled = false
                    findCachedView<TextView>(R.id.label_slider_min)?.visibility = View.INVISIBLE
                    findCachedView<TextView>(R.id.label_slider_max)?.let {
                        it.visibility = View.VISIBLE
                        it.text = e_2.E(locations.first().date)
                    }
                    findCachedView<MaterialButton>(R.id.btn_cursor_back)?.let {
                        it.isEnabled = false
                    }
                    findCachedView<MaterialButton>(R.id.btn_cursor_forward)?.let {
                        it.isEnabled = false
                    }
                    findCachedView<TextView>(R.id.label_step)?.let {
                        it.text = getString(R.string.TOP_S02_5_1_2, String.format("%,d", locations.first().step))
                    }
                } else {
                    slider.setThumbRadius(slider.resources.getDimensionPixelSize(R.dimen.slider_thumb_radius))
                    // With 5 locations valueTo is 4 and the value is the saved sliderValue or 4;
                    // the step label then reads reversed()[4], which is locations[0].
                    slider.valueTo = (locations.size - 1).toFloat()
                    slider.value = detailState.sliderValue ?: slider.valueTo
                    slider.isEnabled = true

                    findCachedView<TextView>(R.id.label_slider_min)?.let {
                        it.visibility = View.VISIBLE
                        it.text = e_2.E(locations.minBy { location -> location.date.time }.date)
                    }
                    findCachedView<TextView>(R.id.label_slider_max)?.let {
                        it.visibility = View.VISIBLE
                        it.text = e_2.E(locations.maxBy { location -> location.date.time }.date)
                    }
                    findCachedView<MaterialButton>(R.id.btn_cursor_back)?.let {
                        it.isEnabled = slider.value > 0
                    }
                    findCachedView<MaterialButton>(R.id.btn_cursor_forward)?.let {
                        it.isEnabled = slider.value < slider.valueTo
                    }
                    findCachedView<TextView>(R.id.label_step)?.let {
                        it.text = getString(
                                R.string.TOP_S02_5_1_2,
                                String.format("%,d", locations.reversed()[slider.value.toInt()].step)
                        )
                    }
                }

                // Listeners are replaced on each call so only one listener, holding the current
                // list, reacts to slider moves.
                slider.clearOnChangeListeners()
                slider.addOnChangeListener(HistorySliderListener(this, locations))
            }
        }
    }

    /**
     * Rebuilds every map overlay from the given locations and the slider state. It returns early
     * without a device or before the map is ready; onMapReady fetches history again, which leads
     * back here.
     */
    fun drawMarkers(locations: List<Location>?) {
        val device = detailState.device ?: return
        // GoogleMapの設定が完了するまで保留。
        val map = googleMap ?: return

        // 現在地マーカー
        detailState.currentPositionMarker?.let { currentPosition ->
            currentPosition.first.remove()
            currentPosition.second.remove()
        }
        detailState.currentPositionMarker = null

        // 履歴マーカーや履歴描画用マーカー
        detailState.historyMarkers?.let { multipleMarker ->
            multipleMarker.first.forEach { it.remove() }
            multipleMarker.second.forEach { it.remove() }
        }
        detailState.historyMarkers = null

        if (locations != null) {
            // An empty list returns here after clearing, so the camera listeners at the end are
            // not set on this path.
            if (locations.isEmpty()) {
                return
            }
            // The slider value indexes the reversed list and is clamped to its last index. For
            // example, 3 locations and sliderValue 5 give min(2, 5) = 2, which is locations[0].
            val locationForCurrentPosition = if (detailState.sliderValue != null) {
                locations.reversed()[min(locations.size - 1, detailState.sliderValue!!.toInt())] ?: locations.first()
            } else {
                locations.first()
            }
            detailState.selectedLocation = locationForCurrentPosition
            detailState.currentPositionMarker = addDeviceLocationMarker(
                device.deviceId,
                BitmapFactory.decodeFile(device.getMarkerFile(requireContext()).absolutePath),
                locationForCurrentPosition.coordinate,
                locationForCurrentPosition.accuracy.toDouble(),
                device.iconColor
            )

            // The same listener class is registered for map, marker and info-window clicks.
            map.setOnMapClickListener(ConfirmDialog(this))
            map.setOnMarkerClickListener(ConfirmDialog(this))
            map.setOnInfoWindowClickListener(ConfirmDialog(this))

            // Timeline markers are drawn only for points at or after e_2.z of the selected date;
            // visits are kept only for this device when e_2.Q holds against the selected date, and
            // each is numbered by its position.
            val historyLocationsInRange = locations.filter { it.date.time >= e_2.z(detailState.date) }
            detailState.historyMarkers =
                addTimelineMarkers(ArrayList(historyLocationsInRange),
                    device.iconColor,
                    e_2.Q(locationForCurrentPosition.date, Date()),
                    detailState.visits
                        ?.filter {
                            it.deviceId == device.deviceId && e_2.Q(it.datetime, detailState.date)
                        }?.mapIndexedTo(ArrayList()) { index, visit -> TimedLocation(visit.datetime, index) },
                    locations.minBy { it.date.time }
                )

            detailState.currentPositionMarker?.first?.showInfoWindow()

            val adjustButton = findCachedView<ImageButton>(R.id.btn_adjust_position)
            val position = locationForCurrentPosition.coordinate
            // A visible adjust button forces an animation to the selected point; otherwise a saved
            // camera position is restored, or the camera animates to the point when none is saved.
            if (adjustButton?.visibility == View.VISIBLE) {
                animateCamera(CameraUpdateFactory.newLatLngZoom(position.latLng,
                        LOCATION_ZOOM))
            } else {
                detailState.cameraPosition?.let {
                    googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(it.target, it.zoom))
                } ?: animateCameraToCoordinate(position,
                        LOCATION_ZOOM)
            }

            findCachedView<ImageButton>(R.id.btn_adjust_position)?.visibility = detailState.adjustButtonVisibility
            // 履歴データがないときメッセージ
            if (locationForCurrentPosition.date.time >= e_2.z(detailState.date) &&
                locationForCurrentPosition.date.time < e_2.y(detailState.date)) {
                findCachedView<TextView>(R.id.label_history_empty_message)?.visibility = View.GONE

                // These two views must exist in the layout, because the non-null assertion throws
                // if they are missing.
                findCachedView<ImageButton>(R.id.btn_operation_for_location)!!.visibility =
                    View.VISIBLE
                findCachedView<MaterialButton>(R.id.btn_final_position)!!.visibility = View.VISIBLE
            } else {
                // 履歴が無い場合
                findCachedView<TextView>(R.id.label_history_empty_message)?.let {
                    it.visibility = View.VISIBLE

                    // The empty-message text is chosen by comparing the selected date with e_2.z
                    // of the current time.
                    if (detailState.date.time >= e_2.z(Date())) {
                        it.setText(R.string.TOP_S02_16_1)
                    } else {
                        it.setText(R.string.TOP_S02_16_2)
                    }
                }

                // 現在位置表示時以外はボタンを非表示
                findCachedView<ImageButton>(R.id.btn_operation_for_location)!!.visibility =
                    View.GONE
                findCachedView<MaterialButton>(R.id.btn_final_position)!!.visibility = View.GONE
            }

            // The first location is treated as the latest one for the battery and final-position
            // readouts.
            val lastLocation = locations.first()

            // バッテリー
            findCachedView<TextView>(R.id.label_battery_percent)?.let {
                // Battery is a level where the percentage is (battery - 1) * 10, so 11 shows 100
                // and 1 shows 0 in the destructive colour.
                it.text = getString(R.string.TOP_S02_17, (lastLocation.battery - 1) * 10)
                it.setTextColor(
                    if (lastLocation.battery == 1) {
                        it.resources.color(R.color.semantic_destructive)
                    } else {
                        it.resources.color(R.color.text)
                    }
                )
            }

            // 最終位置取得日時
            findCachedView<MaterialButton>(R.id.btn_final_position)?.let {
                it.text = getString(R.string.TOP_S02_20_1, e_2.E(lastLocation.date))
            }

            val batteryLevelImage : ImageView? = findCachedView(R.id.img_battery_level)
            batteryLevelImage?.also {
                it.setImageResource(
                    when {
                        // Icon bands: 11 uses the full icon, 5 to 10 the 70 icon, 2 to 4 the 30
                        // icon, and anything lower the empty icon.
                        lastLocation.battery == 11 -> {
                            R.drawable.ic_battery_100
                        }
                        lastLocation.battery > 4 -> {
                            R.drawable.ic_battery_70
                        }

                        lastLocation.battery > 1 -> {
                            R.drawable.ic_battery_30
                        }

                        else -> {
                            R.drawable.ic_battery_0
                        }
                    }
                )
            }
            // 選択中の位置が最新かつ当日のときのみバッテリー残量を表示
            if (locationForCurrentPosition.id == lastLocation.id &&
                e_2.Q(locationForCurrentPosition.date, Date())) {
                findCachedView<LinearLayout>(R.id.parent_battery_level)?.visibility =
                    View.VISIBLE
            } else {
                hideBatteryLevel()
            }
        }
        // These listeners are set even when locations is null, so the camera position keeps being
        // saved.
        map.setOnCameraMoveStartedListener(ConfirmDialog(this))
        // The idle camera is stored in detailState so onMapReady and later redraws can restore it.
        map.setOnCameraIdleListener {
            detailState.cameraPosition = map.cameraPosition
        }
    }

    /**
     * Stores the visits, and only when both a device and visits are present asks for visit details
     * and redraws so visit markers appear.
     */
    fun showVisits(visits: List<Visit>?) {
        detailState.visits = visits
        if (detailState.device != null && detailState.visits != null) {
            presenter.loadVisitDetails(detailState.device!!, detailState.date, detailState.visits!!)
            drawMarkers(detailState.locations)
        }
    }

    override fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    /**
     * Presenter callback; the unchecked cast assumes every element is a Location and does not
     * check the elements.
     */
    override fun updateDetailList(locations: List<*>) {
        @Suppress("UNCHECKED_CAST")
        showLocations(locations as List<Location>)
    }

    fun onRefresh() {
        refreshDate()
    }

    /**
     * The device is matched by id in the shared list; if none matches it stays null and every
     * device-gated call does nothing.
     */
    override fun onArguments(args: Bundle) {
        val args = CydeLioFragmentArgs.fromBundle(args)
        detailState.device = shareData.devices?.find {
            it.deviceId == args.deviceId
        }
        // The camera comes from the argument coordinates and zoom, and the date from epoch millis.
        setCameraUpdate(CameraUpdateFactory.newLatLngZoom(
            LatLng(args.latitude.toDouble(), args.longitude.toDouble()), args.zoom))
        detailState.date = Date(args.date)
    }

    override fun isDeviceRegistration() = true

    /**
     * setupToolbar must run before setDateButtonText, because the date label lives inside the
     * custom toolbar view it inflates.
     */
    override fun onResume() {
        super.onResume()
        setupToolbar()
        setDateButtonText(detailState.date)
    }

    override fun onStart() {
        super.onStart()
        // Reloads the device into detailState on every start when one was resolved from the
        // arguments.
        detailState.device?.let {
            presenter.loadDevice(detailState, it.deviceId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Presenterの生成
        presenter = CydeLioPresenter(
            requireContext(),
            lifecycleScope,
            this,
            LocationRepository(),
            OperationModeHolder(lifecycle, findNavController())
        )
        // スワイプによる画面戻りを無効化
        backPressedCallback.isEnabled = false

        // Navigation handlers assert that device, selectedLocation or locations are set by the
        // time they are clicked.
        findCachedView<ImageButton>(R.id.btn_adjust_position)?.setOnClickListener {
            findNavController().navigate(CydeLioFragmentDirections.actionMiteneGps061Start(detailState.device!!, detailState.selectedLocation!!, LOCATION_ZOOM, detailState.date))
        }
        findCachedView<ImageButton>(R.id.btn_operation_for_location)?.setOnClickListener {
            findNavController().navigate(CydeLioFragmentDirections.actionMiteneGps028(detailState.device!!))
        }
        findCachedView<ImageButton>(R.id.btn_refresh_device_location)?.setOnClickListener {
            findNavController().navigate(CydeLioFragmentDirections.actionMiteneGps021Start())
        }
        // The cursor buttons step the slider value by one and focus that index; showLocations and
        // focusLocation enable them only when a step stays within range.
        findCachedView<MaterialButton>(R.id.btn_cursor_back)?.setOnClickListener {
            findCachedView<Slider>(R.id.slider_history)?.apply {
                value -= 1
                focusLocation(value.toInt())
            }
        }
        findCachedView<MaterialButton>(R.id.btn_cursor_forward)?.setOnClickListener {
            findCachedView<Slider>(R.id.slider_history)?.apply {
                value += 1
                focusLocation(value.toInt())
            }
        }
        findCachedView<MaterialButton>(R.id.btn_final_position)?.setOnClickListener {
            findNavController().navigate(CydeLioFragmentDirections.actionMiteneGps081(detailState.device!!, detailState.locations!!.first(), LOCATION_ZOOM, detailState.date))
        }

        // 遷移先から返された設定変更を受け取る
        findNavController().currentBackStackEntry?.let { backStackEntry ->
            backStackEntry.savedStateHandle.let { savedStateHandle ->
                savedStateHandle.getLiveData<Boolean>("weak_wifi_exclusion").observe(viewLifecycleOwner) {
                    // The result is removed after it is read so it is applied once, then mapped to
                    // the device's weak-Wi-Fi setting and the markers are redrawn.
                    savedStateHandle.remove<Boolean>("weak_wifi_exclusion")
                    detailState.device?.weakWifiExclusion = if (it) GpsDevice.WeakWifiExclusion.Exclude else GpsDevice.WeakWifiExclusion.NotExclude
                    drawMarkers(detailState.locations)
                }
            }
        }

        // --------初期表示データ--------
        findCachedView<LinearLayout>(R.id.parent_battery_level)?.visibility = View.GONE
        findCachedView<ImageButton>(R.id.btn_operation_for_location)?.visibility = View.GONE
        findCachedView<MaterialButton>(R.id.btn_final_position)?.visibility = View.GONE
    }

    fun setupToolbar() {
        toolbar?.apply {
            visibility = View.VISIBLE
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            // Inflated with attachToRoot false and then added to the toolbar explicitly; the date
            // label opens the date list screen.
            val customToolbar = layoutInflater.inflate(R.layout.toolbar_top_s02_display_date, findViewById<Toolbar>(R.id.toolbar), false)
            customToolbar.findViewById<TextView>(R.id.btn_date_list).setOnClickListener {
                findNavController().navigate(CydeLioFragmentDirections.actionMiteneGpsS06())
            }
            toolbar.addView(customToolbar)
        }
    }

    /**
     * The notification menu is built only when a toolbar exists, and a MenuInvalidator observer is
     * added only if the counts have no active observer, so repeated calls do not register more
     * than one.
     */
    override fun clearMenu(menu: Menu, inflater: MenuInflater) {
        super.clearMenu(menu, inflater)
        if (toolbar != null) {
            setupNotificationMenu(menu, inflater, shareData.config.newMessageCounts.value)
            if (!shareData.config.newMessageCounts.hasActiveObservers()) {
                shareData.config.newMessageCounts.observe(
                    viewLifecycleOwner,
                    MenuInvalidator(this, menu, inflater)::invoke
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops cached views so none from the destroyed hierarchy are reused.
        clearFindViewByIdCache()
    }

    /**
     * Returns the cached view, or looks it up in the current view and caches it; misses are not
     * cached, and null is returned when there is no view. The cast is unchecked, so T must match
     * the real view type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findCachedView(id: Int): T? =
        (viewCache[id] ?: view?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }) as T?

    companion object {
        const val DEFAULT_POSITION = 0

        // 位置表示時のズームレベル
        private const val LOCATION_ZOOM = 15.5F
    }
}
