/*
 * Lets the user pick one of six colours for a device's icon and previews it on a map as a marker
 * at the device's last location plus a short route. onArguments fills the view model with the
 * device, its saved colour, a marker bitmap decoded from the device's file and, when locations
 * exist, the last coordinate as the centre. onViewCreated syncs the radio buttons and wires the
 * six colour buttons to updateColorSelection. That method either asks the presenter for a new
 * default icon or redraws the photo icon in the new colour. onMapReady centres the camera and
 * draws the preview, and the complete menu item hands the device and colour to the presenter.
 */
package jp.co.oblato.miteneGPS.function.set.s31

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.geofence.DeviceLocation
import app.geofence.DisplayMode
import app.geofence.LatLng2
import app.device2.ShareData
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.radiobutton.MaterialRadioButton
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import iconcolor.BitmapResultHandler
import iconcolor.IconColorPresenter
import iconcolor.SelectIconColorFragmentArgs
import androidx.navigation.fragment.findNavController
import app.fragment.MapFragmentBase
import app.device.DeviceRepository
import app.settings.operationmode.OperationModeHolder as DeviceActionHandler
import iconcolor.IconColorSelectionView
import iconcolor.IconColorSelectionViewModel

/**
 * S-31 アイコン色設定画面
 */
class SelectIconColorFragment : MapFragmentBase(R.layout.fragment_set_s31_select_icon_color), IconColorSelectionView {

    companion object {
    }

    private val rootView get() = this.requireView()
    lateinit var presenter: IconColorPresenter
    val iconViewModel: IconColorSelectionViewModel by viewModels()
    private val deviceViewModel: ShareData by activityViewModels()

    /**
     * Only the radio button matching deviceLocation ends up checked; a value outside these six
     * leaves all of them unchecked.
     */
    fun updateColorSelection(deviceLocation: DeviceLocation) {
        rootView.findViewById<MaterialRadioButton>(R.id.radio_btn_green).run {
            isChecked = deviceLocation == DeviceLocation.Green
        }
        rootView.findViewById<MaterialRadioButton>(R.id.radio_btn_yellow).run {
            isChecked = deviceLocation == DeviceLocation.Yellow
        }
        rootView.findViewById<MaterialRadioButton>(R.id.radio_btn_purple).run {
            isChecked = deviceLocation == DeviceLocation.Purple
        }
        rootView.findViewById<MaterialRadioButton>(R.id.radio_btn_blue).run {
            isChecked = deviceLocation == DeviceLocation.Blue
        }
        rootView.findViewById<MaterialRadioButton>(R.id.radio_btn_orange).run {
            isChecked = deviceLocation == DeviceLocation.Orange
        }
        rootView.findViewById<MaterialRadioButton>(R.id.radio_btn_pink).run {
            isChecked = deviceLocation == DeviceLocation.Pink
        }

        // Work happens only on a change. onViewCreated passes the colour already stored, so that
        // first call only syncs the radio buttons. A tap on Pink while Green is stored saves Pink
        // and redraws.
        if (iconViewModel.iconColor != deviceLocation) {
            iconViewModel.iconColor = deviceLocation
            iconViewModel.device?.let{
                // For a non-photo icon, the presenter rebuilds it in the new colour and returns it
                // through BitmapResultHandler. A photo keeps its bitmap, and only the overlay
                // colour changes.
                if (it.profileImageType != DisplayMode.Picture) {
                    presenter.setColorAsDefault(it.name, deviceLocation, BitmapResultHandler(this))
                } else {
                    // 設定中の写真の色で再度描画する（一旦クリアしてmap上を再描画)
                    updateIconOverlay()
                }
            }
        }
    }

    fun updateIconOverlay() {
        // Draws nothing until the map is ready and a bitmap exists; onMapReady calls this again
        // once the map arrives.
        if (googleMap != null) {
            iconViewModel.bitmap?.let { bytes ->
                iconViewModel.markerOverlay?.let {
                    // The previous marker pair and the route markers and lines are removed first,
                    // so repeated colour changes do not stack overlays.
                    it.first.remove()
                    it.second.remove()
                }
                iconViewModel.routeOverlay?.let { routeMarkerState ->
                    routeMarkerState.first.forEach { it.remove() }
                    routeMarkerState.second.forEach { it.remove() }
                }
                // The new marker and route are stored back so the next call can remove them.
                iconViewModel.markerOverlay = addDeviceLocationMarker(
                    0,
                    bytes,
                    iconViewModel.center,
                    200.0,
                    iconViewModel.iconColor
                )

                // Three points stepping south-east from the centre are drawn in the chosen colour,
                // for example (35.0, 139.0), then (34.999, 139.001), then (34.9985, 139.0025).
                iconViewModel.routeOverlay = addRouteMarkersAndLines(
                    arrayListOf(
                        iconViewModel.center,
                        LatLng2(
                            iconViewModel.center.latitude - 0.001,
                            iconViewModel.center.longitude + 0.001
                        ),
                        LatLng2(
                            iconViewModel.center.latitude - 0.0015,
                            iconViewModel.center.longitude + 0.0025
                        )
                    ),
                    iconViewModel.iconColor,
                    true
                )
            }
        }
    }

    override fun onMapReady(map: GoogleMap) {
        super.onMapReady(map)
        map.uiSettings.run {
            // All gestures are enabled so the preview can be panned and zoomed.
            setAllGesturesEnabled(true)
        }
        val defaultZoom = 15.5f
        MiteneGpsApp.instance
        // Centres the camera on the view model's centre at a fixed zoom before the overlay is
        // drawn.
        map.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                iconViewModel.center.latLng,
                defaultZoom
            )
        )

        updateIconOverlay()
    }


    // 見出し欄の変更
    override fun resetToolbar() {
        super.resetToolbar()
        toolbar?.run {
            setVisibility(View.VISIBLE)
            setTitle(R.string.SET_S31_2)
        }
    }

    // メニューの設定
    override fun clearMenu(menu: Menu, inflater: MenuInflater) {
        super.clearMenu(menu, inflater)
        toolbar?.run {
            setVisibility(View.VISIBLE)
            setTitle(R.string.SET_S31_2)
            inflater.inflate(R.menu.menu_complete_button, menu)
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.item_complete_button -> {
                        // With no device the tap is still consumed and nothing is sent.
                        iconViewModel.device?.let { device ->
                            presenter.updatePictureDevice(device, iconViewModel.iconColor)
                        }
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        }
    }
    override fun onArguments(savedInstanceState: Bundle) {
        val args: SelectIconColorFragmentArgs = SelectIconColorFragmentArgs.fromBundle(savedInstanceState)

        iconViewModel.device = args.device
        // Starting from the saved colour lets updateColorSelection skip redrawing when that same
        // colour is chosen.
        iconViewModel.iconColor = args.device.iconColor
        // BitmapFactory.decodeFile returns null when the file cannot be decoded, and
        // updateIconOverlay then draws nothing.
        iconViewModel.bitmap = BitmapFactory.decodeFile(args.device.getMarkerFile(requireContext()).absolutePath)
        // The centre is set only when the device has recorded locations, from the last one;
        // otherwise the view model keeps its existing centre.
        deviceViewModel.devicesWithLocations.value?.get(args.device)?.run {
            if (isNotEmpty()) {
                iconViewModel.center = this.last().coordinate
            }
        }
    }

    override fun isDeviceRegistration(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = IconColorPresenter(
             requireContext(),
            this.lifecycleScope, this,
            DeviceRepository(),
                DeviceActionHandler(getLifecycle(), findNavController())
        )
        // Syncs the radio buttons to the colour from the arguments; nothing is redrawn because the
        // colour is unchanged.
        updateColorSelection(iconViewModel.iconColor)
        view.findViewById<ImageButton>(R.id.btn_green).setOnClickListener{
            updateColorSelection(DeviceLocation.Green)
        }
        view.findViewById<ImageButton>(R.id.btn_yellow).setOnClickListener{
            updateColorSelection(DeviceLocation.Yellow)
        }
        view.findViewById<ImageButton>(R.id.btn_purple).setOnClickListener{
            updateColorSelection(DeviceLocation.Purple)
        }
        view.findViewById<ImageButton>(R.id.btn_blue).setOnClickListener{
            updateColorSelection(DeviceLocation.Blue)
        }
        view.findViewById<ImageButton>(R.id.btn_orange).setOnClickListener{
            updateColorSelection(DeviceLocation.Orange)
        }
        view.findViewById<ImageButton>(R.id.btn_pink).setOnClickListener{
            updateColorSelection(DeviceLocation.Pink)
        }
        // Each colour button is a third of the screen width less 4dp, capped at 118dp. At density
        // 2 and 1080px width, (1080 - 8) / 3 gives 357px, which is above the 236px cap, so the
        // height is 236px. At 600px width the result is 197px, which stays.
        val padding: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics)
        val maxHeight: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 118f, resources.displayMetrics)
        val h = ((resources.displayMetrics.widthPixels - padding) / 3f).toInt().let{
            if (it < maxHeight) it else maxHeight.toInt()
        }
        // The same height goes to all six buttons.
        view.findViewById<ImageButton>(R.id.btn_green).layoutParams.height = h
        view.findViewById<ImageButton>(R.id.btn_yellow).layoutParams.height = h
        view.findViewById<ImageButton>(R.id.btn_purple).layoutParams.height = h
        view.findViewById<ImageButton>(R.id.btn_blue).layoutParams.height = h
        view.findViewById<ImageButton>(R.id.btn_orange).layoutParams.height = h
        view.findViewById<ImageButton>(R.id.btn_pink).layoutParams.height = h
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun clearFindViewByIdCache() {}
}
