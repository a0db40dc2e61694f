/*
 * Lets the user place and reshape a polygon range for one device on a map. onArguments loads
 * stored range points and picks the mode. onMapReady redraws markers and lines from those points,
 * or centres the camera on the device when there are none. It also hooks up the tap, click and
 * drag listeners, which call back into the public helpers here. All range state is kept in
 * editViewModel: points, markers, segments, mode and edited. Marker i is tagged i, segments[i]
 * joins marker i to marker i+1, and the last segment closes the ring back to marker 0. The
 * complete item and the back-confirmation dialog both depend on the edited flag.
 */
package jp.co.oblato.miteneGPS.function.set.s36

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.CameraUpdateFactory
import androidx.lifecycle.lifecycleScope
import app.dialog.SelectionDialog
import app.fragment.MapFragmentBase
import app.fragment.MapDefaults
import com.google.android.gms.maps.model.Polyline as DelegateProxy
import com.google.android.gms.maps.model.LatLngBounds.Builder as LatLngBoundsBuilder
import com.google.android.gms.maps.model.Marker as MapBoundsState
import callback.MapTapHandler
import com.google.android.gms.maps.model.LatLng
import app.geofence.ChangeReason
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import com.google.android.gms.maps.GoogleMap as GoogleMapController
import nav.DeviceActionHandler
import navutil.ActionDispatcher
import rangeedit.EditTelleNexFragmentArgs
import rangeedit.EditTelleNexListener
import rangeedit.EditTelleNexMode
import rangeedit.EditTelleNexPresenter
import rangeedit.EditTelleNexViewModel
import rangeedit.EditTelleNexViewModelOwner
import rangeedit.MarkerDragHandler
import rangeedit.RangeCallbackHolder
import rangeedit.TelleNexUpdater
import app.device2.ShareData
import androidx.navigation.fragment.NavHostFragment as FragmentScopes

/**
 * S36 見守り範囲の登録.
 */
class EditTelleNexFragment : MapFragmentBase(R.layout.fragment_set_s36_edit_watch_range), EditTelleNexViewModelOwner {

    /**
     * Set in onViewCreated; onEnter reads presenter.action, so back handling before that point
     * would throw.
     */
    lateinit var presenter: EditTelleNexPresenter

    val editViewModel: EditTelleNexViewModel by viewModels()

    /**
     * Activity-scoped, shared with other fragments of the same activity; only deviceLocations is
     * read here.
     */
    val shareData: ShareData by activityViewModels()

    /**
     * Stored by clearMenu; while it is null, setCompleteEnabled has no effect.
     */
    private var menu: Menu? = null
    /**
     * Read and reset by hideMarkersIfNeeded; while it is false, that method does nothing.
     */
    private var markersDirty: Boolean = false

    /**
     * 引数読み取り.
     */
    override fun onArguments(bundle: Bundle) {
        val args = EditTelleNexFragmentArgs.fromBundle(bundle)
        editViewModel.watchId = args.deviceId
        args.rangeData?.let {
            val region = ChangeReason(it)
            val points = region.coordinates().toMutableList()
            // Drops repeated closing points, because onMapReady draws the closing line itself. For
            // example [A,B,C,A] becomes [A,B,C], and [A,A] stops at [A].
            while (points.size > 1 && points.last() == points.first()) {
                points.removeLast()
            }
            editViewModel.points = points
            // An EDITED mode already held in the view model is kept; any other mode becomes EDIT.
            if (editViewModel.mode != EditTelleNexMode.EDITED) {
                editViewModel.mode = EditTelleNexMode.EDIT
            }
        }
    }

    override fun hasMenu() : Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter = EditTelleNexPresenter(
                requireContext(),
                lifecycleScope,
                this@EditTelleNexFragment,
                TelleNexUpdater(),
                DeviceActionHandler(lifecycle = lifecycle, navController = FragmentScopes.findNavController(this))
            )

        updateDescription()

        backCallback.isEnabled = true
    }

    override fun resetToolbar() {
        super.resetToolbar()
        // new:1 / edit:2
        this.getToolbar()?.run {
            visibility = View.VISIBLE
            setTitle(
                if (editViewModel.points.isEmpty()) R.string.SET_S36_2_1
                else R.string.SET_S36_2_2
            )
        }
    }

    override fun clearMenu(menu: Menu, inflater: MenuInflater) {
        super.clearMenu(menu, inflater)
        this.getToolbar()?.run {
            inflater.inflate(R.menu.menu_complete_button, menu)
            setOnMenuItemClickListener(EditTelleNexListener(this@EditTelleNexFragment))
            setNavigationOnClickListener {
                onEnter()
            }
        }
        this.menu = menu
        // Starts disabled every time the menu is built; onMapReady or the map listeners turn it on
        // later.
        setCompleteEnabled(false)
    }

    /**
     * 戻り処理
     */
    override fun onEnter() {
        // With unsaved edits a confirmation dialog appears: the negative button passes no
        // listener, and only the positive button pops the back stack. Without edits the screen
        // pops immediately.
        if (editViewModel.edited) {
            SelectionDialog(
                requireContext(),
                "SET_D27"
            ).run {
                setTitle(R.string.SET_D27_TITLE)
                setNegativeButton(R.string.SET_D27_BUTTON1, null)
                setPositiveButton(R.string.SET_D27_BUTTON2, { _, _ ->
                    ActionDispatcher.popBackStack(presenter.action.lifecycle, presenter.action.navController)
                })
                show()
            }
        } else {
            val action = presenter.action
            ActionDispatcher.popBackStack(action.lifecycle, action.navController)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setCompleteEnabled(enabled: Boolean) {
        // Both conditions must hold. For example, a loaded range of 4 points that has not been
        // edited keeps the item disabled even when true is passed.
        menu?.findItem(R.id.item_complete_button)?.isEnabled = enabled && editViewModel.edited
    }

    fun updateDescription() {
        val text = requireView().findViewById<TextView>(R.id.label_edit_description)
        // NEW and EDIT each show their own hint; any other mode, such as EDITED, hides the label.
        when (editViewModel.mode) {
            EditTelleNexMode.NEW -> {
                text.visibility = View.VISIBLE
                text.setText(R.string.SET_S36_6_1)
            }
            EditTelleNexMode.EDIT -> {
                text.visibility = View.VISIBLE
                text.setText(R.string.SET_S36_6_2)
            }
            else -> {
                text.visibility = View.GONE
            }
        }
    }

    override fun onMapReady(googleMapController: GoogleMapController) {
        super.onMapReady(googleMapController)
        googleMapController.setOnMarkerClickListener(EditTelleNexListener(this))
        googleMapController.setOnMapClickListener(
            MapTapHandler(
                15, googleMapController,
                this
            )
        )
        googleMapController.setOnInfoWindowClickListener(EditTelleNexListener(this))
        googleMapController.setOnMarkerDragListener(MarkerDragHandler(this))

        // The list lives in the view model, so markers from an earlier map instance can still be
        // in it here.
        val markers = editViewModel.markers

        // 既存の見守り範囲がある場合はマーカーと線を描き直す
        if (editViewModel.points.isNotEmpty()) {

            // 一旦、リスト内のマーカーを除去
            for (marker in markers) {
                marker.remove()
            }
            // Clearing after removing from the map leaves no stale markers, so list positions
            // match points again before the redraw.
            markers.clear()

            // 一旦、リスト内の線を除去
            for (segment in editViewModel.segments) {
                segment.remove()
            }
            editViewModel.segments.clear()

            // マーカーの追加
            for ((index, point) in editViewModel.points.withIndex()) {
                // Only the final point is drawn as an end marker. The tag holds the point index
                // that onMarkerMoved uses to find neighbours; a null marker is skipped without
                // being added.
                val marker = addRouteMarker(point, (index == editViewModel.points.lastIndex))
                marker?.run {
                    tag = index
                    markers.add(this)
                }
            }
            // 線の描画
            if (markers.size >= 2) {
                // 始点から配列の末尾まで
                for (index in 1..markers.lastIndex) {
                    // segments[index-1] joins markers index-1 and index; for example, 4 markers
                    // give 3 segments here.
                    val l1 = markers[index - 1].position
                    val l2 = markers[index].position
                    val segment = addRangeLine(l1, l2, false)
                    segment?.run {
                        editViewModel.segments.add(this)
                    }
                }

                // 線を結ぶ場合
                if (markers.size > 2) {
                    // The closing segment is added only for 3 or more markers, so 4 markers end
                    // with 4 segments while 2 markers keep just 1.
                    val ln = markers.last().position
                    val fn = markers.first().position
                    val segment = addRangeLine(ln, fn, true)
                    segment?.run {
                        editViewModel.segments.add(this)
                    }
                }
            }

            // Needs at least 3 points and also requires edited (see setCompleteEnabled).
            setCompleteEnabled(editViewModel.points.size >= 3)

            // カメラワーク
            val builder = LatLngBoundsBuilder()
            for (point in editViewModel.points) {
                builder.include(point)
            }
            val bounds = builder.build()
            // Pixel margin kept between the range's bounding box and the map edge.
            val padding = resources.getDimensionPixelSize(R.dimen.map_range_padding)
            val update = CameraUpdateFactory.newLatLngBounds(bounds, padding)
            animateCamera(update)

        } else {
            // 対象端末の位置、なければ既定の位置を中心にする
            val deviceLocations = shareData.deviceLocations.value
            // Finds the location key whose deviceId matches watchId, then takes its first
            // location's coordinate. Any missing step falls back to MapDefaults.defaultLocation.
            val attention: LatLng = deviceLocations?.keys
                ?.firstOrNull { it.deviceId == editViewModel.watchId }
                ?.let { deviceLocations[it] }
                ?.firstOrNull()
                ?.coordinate
                ?.latLng
                ?: MapDefaults.defaultLocation.latLng

            MiteneGpsApp.instance
            // カメラワーク
            val update = CameraUpdateFactory.newLatLngZoom(attention, 15.5f)
            animateCamera(update)
        }

        googleMapController.setOnMapLoadedCallback(RangeCallbackHolder(this, 0))
    }

    fun hideMarkersIfNeeded() {
        // Hides every marker once, then clears the flag, so repeated calls do nothing until it is
        // set again.
        if (markersDirty) {
            for (marker in editViewModel.markers) {
                marker.isVisible = false
            }
            markersDirty = false
        }
    }

    /**
     * Always true, because hasMenu returns true.
     */
    override fun isDeviceRegistration(): Boolean = hasMenu()

    override fun clearFindViewByIdCache() {}

    override fun onBackPressed() = onEnter()

    /** Whether the map is ready for points. */
    fun hasMap(): Boolean = googleMap != null

    /** A tap on the map: markers hidden for a move show again (none are, in this version). */
    fun onMapTapped() = hideMarkersIfNeeded()

    /** Three points make a range: the complete item may turn on. */
    fun setRangeReady(ready: Boolean) = setCompleteEnabled(ready)

    /** The mode changed (NEW to EDIT): the title and description follow. */
    fun onModeChanged() {
        // resetToolbar reselects the title from whether points is empty, and updateDescription
        // reselects the hint from the mode.
        resetToolbar()
        updateDescription()
    }

    /** A route marker and a range line, for the map-tap listener (the base's are protected). */
    fun addPointMarker(point: LatLng, isEnd: Boolean) = addRouteMarker(point, isEnd)

    /**
     * Passes finish straight through; onMapReady uses true only for the closing line.
     */
    fun addEdgeLine(start: LatLng, end: LatLng, finish: Boolean) = addRangeLine(start, end, finish)

    companion
    object {

        const val DEFAULT_VALUE: Int = 0

        /** The class constant the decompiled listener reads first. */
        const val CLASS_INIT: Int = 0

        /**
         * マーカー移動時に呼ぶ処理
         */
        fun onMarkerMoved(view: EditTelleNexFragment, marker: MapBoundsState) {
            // Markers without an Int index tag are ignored.
            val index = marker.tag as? Int ?: return

            // With no segments drawn there are no lines to reshape.
            if (view.editViewModel.segments.isEmpty()) {
                return
            }

            val googleMap = view.googleMap ?: return

            val prevMarker: MapBoundsState
            val nextMarker: MapBoundsState

            // Neighbours wrap around, so marker 0's previous neighbour is the last marker and the
            // last marker's next neighbour is marker 0, matching the closing segment.
            if (index == 0) {
                prevMarker = view.editViewModel.markers.last()
            } else {
                prevMarker = view.editViewModel.markers.get(index - 1)
            }
            if (index == view.editViewModel.markers.lastIndex) {
                nextMarker = view.editViewModel.markers.first()
            } else {
                nextMarker = view.editViewModel.markers.get(index + 1)
            }
            val prevSegment: DelegateProxy?
            val currentSegment: DelegateProxy?
            if (index == 0) {
                // For marker 0 the incoming line is the closing segment, which exists only with 2
                // or more segments. With 2 markers there is 1 segment, so this is null.
                prevSegment = if (view.editViewModel.segments.size < 2)
                    null
                else
                    view.editViewModel.segments.last()
            } else {
                prevSegment = view.editViewModel.segments.get(index - 1)
            }

            // With fewer than 3 markers there is no closing segment after the last marker. With 2
            // markers, dragging index 1 updates segments[0] only. With 4 markers, dragging index 3
            // updates segments[2] and the closing segments[3].
            if (index == view.editViewModel.markers.lastIndex && view.editViewModel.markers.size < 3) {
                currentSegment = null
            } else {
                currentSegment = view.editViewModel.segments.get(index)
            }
            prevSegment?.let {
                val geoPoints = ArrayList<LatLng>()
                geoPoints.add(prevMarker.position)
                geoPoints.add(marker.position)
                it.setPoints(geoPoints)
            }
            currentSegment?.let {
                val geoPoints = ArrayList<LatLng>()
                geoPoints.add(marker.position)
                geoPoints.add(nextMarker.position)
                it.setPoints(geoPoints)
            }

            marker.setPosition(marker.position)

            // Marks the range as changed, which lets the complete item turn on and makes back ask
            // for confirmation.
            view.editViewModel.edited = true
        }


    }

}
