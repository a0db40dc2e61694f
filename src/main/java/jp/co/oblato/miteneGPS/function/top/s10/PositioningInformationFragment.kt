/*
 * Shows one positioning record on a fixed map with its date, positioning method, coordinates,
 * accuracy and battery. It also offers buttons for map links and a report action. onArguments
 * copies the device, its marker icon, the decoded marker bitmap, the record and its coordinates
 * into the view model. onViewCreated wires the buttons and fills the text views from that record,
 * and onMapReady frames the camera and draws markers from the same model. The markers drawn by
 * onMapReady are stored back in the view model so that a later call can remove them first.
 */
package jp.co.oblato.miteneGPS.function.top.s10

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.fragment.MapFragmentBase
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.SphericalUtil
import java.text.SimpleDateFormat
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import kotlinx.android.synthetic.main.fragment_top_s10_positioning_information.*
import app.geofence.LatLng2 as LocationPoint
import app.settings.operationmode.OperationModeHolder as LifecycleNavigator
import app.navigation.MapLinkClickListener
import app.navigation.PositioningInformationArgs as PositioningInformationFragmentArgs
import app.navigation.PositioningInformationPresenter
import app.navigation.PositioningInformationView
import app.navigation.PositioningInformationViewModel
import pricingplan.PricingPlanClickListener
import app.device.DeviceRepository as PresenterSupport
import com.bumptech.glide.e_2 as CoroutineLauncher

class PositioningInformationFragment : MapFragmentBase(R.layout.fragment_top_s10_positioning_information), PositioningInformationView {

    val infoViewModel: PositioningInformationViewModel by viewModels()

    lateinit var mapHelper: PositioningInformationPresenter

    /**
     * 地図初期化終わりコールバック
     * @param map Google map
     */
    override fun onMapReady(map: GoogleMap) {
        super.onMapReady(map)
        val viewModel = infoViewModel
        // 地図タップ利用禁止
        map.uiSettings.setAllGesturesEnabled(false)


        viewModel.data?.let { data ->
            val repository = viewModel.repository.latLng
            // Despite the variable names, heading 180 gives the point searchRadius metres due
            // south and heading 0 the point due north. Bounds through both points cover the search
            // circle vertically, so a 500 m radius spans about 1 km.
            val north = SphericalUtil.computeOffset(repository, data.searchRadius, 180.0)
            val south = SphericalUtil.computeOffset(repository, data.searchRadius, 0.0)
            val bounds = LatLngBounds.Builder().apply {
                include(north)
                include(south)
            }
            // The value 30 is the padding in pixels kept around the bounds.
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 30))
            // A small radius would zoom the bounds in past 15.5, so the camera is recentred on the
            // record at 15.5 instead.
            if (map.cameraPosition.zoom > 15.5f) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(repository, 15.5f))
            }
        }

        // If the marker file could not be decoded, the bitmap is null and neither marker is drawn.
        // Otherwise the pair kept in mapState is removed before a new pair replaces it, so
        // repeated calls do not leave duplicates on the map.
        googleMap?.let { gmap ->
            viewModel.bitmap?.let { bitmap ->
                viewModel.mapState?.let { state ->
                    state.first.remove()
                    state.second.remove()
                }
                // 現在地を取得済みの場合円を表示
                viewModel.data?.let { data ->
                    viewModel.mapState = addDeviceLocationMarker(
                        0L,
                        bitmap,
                        viewModel.repository,
                        data.searchRadius,
                        viewModel.markerIcon
                    )
                }

                // The centre marker follows the same rule: the old one is removed before the new
                // one is stored in mapController.
                viewModel.mapController?.remove()
                viewModel.mapController = gmap.addMarker(
                    MarkerOptions().apply {
                        position(viewModel.repository.latLng)
                        // Falls back to ic_marker_current when the device or its markerIcon is
                        // null.
                        icon(BitmapDescriptorFactory.fromResource(
                            viewModel.device?.let { gpsDevice ->
                                gpsDevice.markerIcon?.let {
                                    it.markerCurrent
                                } ?: R.mipmap.ic_marker_current
                            } ?: R.mipmap.ic_marker_current
                        ))
                        anchor(0.5f, 0.5f)
                        zIndex(0.0f)
                    }
                )
            }
        }
    }

    override fun clearFindViewByIdCache() {}

    override fun resetToolbar() {
        super.resetToolbar()
        toolbar?.run {
            visibility = View.VISIBLE
            setTitle(R.string.TOP_S10_2)
        }
    }

    override fun onArguments(bundle: Bundle) {
        val viewModel = infoViewModel
        val args = PositioningInformationFragmentArgs.fromBundle(bundle)
        viewModel.device = args.device
        viewModel.markerIcon = args.device.markerIcon
        // decodeFile returns null when the file is missing or cannot be decoded, and onMapReady
        // then draws no markers.
        viewModel.bitmap = BitmapFactory.decodeFile(args.device.getMarkerFile(requireContext()).absolutePath)
        viewModel.data = args.positioningHistory
        viewModel.repository = LocationPoint(args.positioningHistory.lat, args.positioningHistory.lng)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = infoViewModel
        mapHelper = PositioningInformationPresenter(
            requireContext(),
            lifecycleScope,
            this,
            PresenterSupport(),
            LifecycleNavigator(lifecycle, findNavController())
        )

        // Both map-link buttons get the same listener class and record, differing only in the last
        // argument, 0 or 1.
        viewModel.data?.let { data ->
            btn_google_map_route.setOnClickListener(MapLinkClickListener(this@PositioningInformationFragment, data, 0))

            btn_google_map_view.setOnClickListener(MapLinkClickListener(this@PositioningInformationFragment, data, 1))

            viewModel.device?.let { device ->
                val notUse = data.notUse
                // The listener is attached in every case. The button and its icon are shown only
                // to an Owner whose record has notUse equal to GPS_IN_USE (0), and any other case
                // hides both.
                btn_report.setOnClickListener(PricingPlanClickListener(this@PositioningInformationFragment, data, device, 1))
                if(device.authority == GpsDevice.Authority.Owner && notUse == GPS_IN_USE) {
                    btn_report.visibility = View.VISIBLE
                    img_report.visibility = View.VISIBLE
                }else {
                    btn_report.visibility = View.GONE
                    img_report.visibility = View.GONE
                }
            }

            // A missing or unparseable date sets the text to null. SimpleDateFormat formats with
            // the default locale and time zone.
            txt_date.text = data.positioningDate?.let { CoroutineLauncher.parse(it) }?.let {
                SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(it)
            }

            // A wifi value of 1 or 2 picks its own label, while 0 and any other value fall back to
            // TOP_S10_6_2_1.
            txt_positioning_method.text = getString(when (data.wifi) {
                1 -> R.string.TOP_S10_6_2_2
                2 -> R.string.TOP_S10_6_2_3
                else -> R.string.TOP_S10_6_2_1
            })

            txt_latitude.text = data.lat.toString()

            txt_longitude.text = data.lng.toString()

            // notUse equal to 1 is checked first. Otherwise wifi 0 uses a threshold of 5 and other
            // wifi values use 20. For example, accuracy 12 gives TOP_S10_9_2_3 when wifi is 1 but
            // TOP_S10_9_2_2 when wifi is 0.
            txt_positioning_accuracy.text = getString(when {
                data.notUse == GPS_NOT_USE -> R.string.TOP_S10_9_2_1
                data.wifi == 0 -> if (data.accuracy < 5) {
                    R.string.TOP_S10_9_2_3
                } else {
                    R.string.TOP_S10_9_2_2
                }
                else -> if (data.accuracy < 20) {
                    R.string.TOP_S10_9_2_3
                } else {
                    R.string.TOP_S10_9_2_2
                }
            })

            // The battery value is shown as (battery - 1) * 10, so 5 shows as 40 and 1 as 0.
            txt_battery.text = getString(R.string.TOP_S10_10_2, ((data.battery - 1) * 10).toString())
        }
    }

    companion object {
        /**
         * 追跡しないときの値
         * 現在のGPS追跡ON/OFF
         * 0：追跡ON
         * 1：追跡OFF
         */
        const val GPS_NOT_USE = 1

        /**
         * 追跡するときの値
         * 現在のGPS追跡ON/OFF
         * 0：追跡ON
         * 1：追跡OFF
         */
        const val GPS_IN_USE = 0

        /** Read by the screen's click listeners (MapLinkClickListener) as the decompiled lambdas did. */
        const val DEFAULT_VALUE = 0
    }
}
