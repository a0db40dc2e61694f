/*
 * A map screen for choosing a reported position. onArguments stores the passed spot in the view
 * model. When the map is ready, the camera moves to the already chosen position, or else the
 * spot's point, or else a default location, and a device marker is placed there. A pin and a
 * radius circle are drawn only when a spot exists. The address search button opens a full-screen
 * place search, and its result goes to a callback object. Another instance of that callback class
 * handles clicks on the toolbar's complete button.
 */
package jp.co.oblato.miteneGPS.function.top.s08

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.fragment.app.viewModels
import app.fragment.MapFragmentBase
import base.MapDefaults
import app.fragment.MapLayerType as MapZIndex
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.button.MaterialButton
import jp.co.oblato.miteneGPS.R
import listeners.MarkerClickListener
import lorbevan.NavArgsReader
import core.DefaultLocationProvider as DefaultPlace
import app.reportlocation.ReportLocationActivityResultListener as ReportLocationCallbacks
import app.reportlocation.ReportLocationView as ReportLocationMapListener
import reportlocation.ReportLocationProviders
import app.reportlocation.ReportLocationViewModel
import util.ColorResolver

class ReportLocationFragment :
    MapFragmentBase(R.layout.fragment_top_s08_report_location),
    ReportLocationMapListener {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * View cache.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    val locationHelper = lazy(ReportLocationProviders(this, 1))

    /**
     * Holds the spot, the chosen position and the device marker.
     */
    val reportViewModel: ReportLocationViewModel by viewModels()

    /** The map once it is ready (read by the screen's menu and place search handlers). */
    val mapController: GoogleMap?
        get() = googleMap

    /**
     * Launcher for using address search result.
     */
    val addressSearchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ReportLocationCallbacks(this))

    /**
     * Always true for this screen.
     */
    override fun isDeviceRegistration(): Boolean = true

    /**
     * Finds a view by id and caches it.
     */
    private fun getCachedView(
        @IdRes viewId: Int,
    ): View? =
        viewCache.getOrPut(viewId) {
            // getOrPut treats a null value as missing, so an id that is not found yet is looked up
            // again on the next call rather than cached as null.
            view?.findViewById(viewId)
        }

    /**
     * Places the markers and the spot circle once the map is ready.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)
        val viewModel = reportViewModel

        // The first non-null source wins. A position the user already picked beats the spot's
        // point, and the spot's point beats the device's default location. With no spot and no
        // selection, the camera opens on the default location.
        val latLng =
            viewModel.selectedLatLng
                ?: viewModel.spot?.point?.latLng
                ?: run {
                    MapDefaults.defaultLabel
                    DefaultPlace.current().latLng
                }

        // Zoom level 15.5, centred on the position chosen above.
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 15.5f)
        googleMap.moveCamera(cameraUpdate)

        // The device marker starts on the same position as the camera and is kept in the view
        // model. The spot's marker and circle below are not kept.
        viewModel.deviceMarker =
            googleMap.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_spot))
                    .zIndex(MapZIndex.DeviceMarker.zIndex),
            )

        // With a null spot, no pin or circle is drawn and no load starts. Only the device marker
        // appears.
        viewModel.spot?.let { spot ->
            val point = spot.point
            googleMap.addMarker(
                MarkerOptions()
                    .position(point.latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_pin))
                    .zIndex(MapZIndex.SpotMarker.zIndex),
            )
            // Fill and stroke use the same colour resource. The radius is the spot's radius in
            // metres, as the Maps circle API expects.
            googleMap.addCircle(
                CircleOptions()
                    .center(point.latLng)
                    .radius(spot.radius)
                    .fillColor(ColorResolver.resolve(resources, R.color.spot_radius))
                    .strokeColor(ColorResolver.resolve(resources, R.color.spot_radius))
                    .strokeWidth(1f)
                    .zIndex(MapZIndex.SpotCircle.zIndex),
            )
        }

        // The listener gets both this screen and the map, so marker taps can act on either.
        googleMap.setOnMarkerClickListener(MarkerClickListener(17, this, googleMap))

        // The load starts only after the markers are on the map. It uses the spot's device id and
        // date.
        viewModel.spot?.let { spot ->
            locationHelper.value.load(spot.deviceId, spot.date)
        }
    }

    /**
     * Clears the view cache.
     */
    override fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    /**
     *  Bundle to navigation data.
     *
     * @param arguments The extra data.
     */
    override fun onArguments(arguments: Bundle) {
        val viewModel = reportViewModel
        NavArgsReader.readReportArgs(arguments).also { shareData ->
            viewModel.spot = shareData.spot
        }
    }

    /**
     * View created.
     *
     * @param view View.
     * @param savedInstanceState Previous view state.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Places must be initialized before the autocomplete intent below is built. This runs on
        // every view creation.
        Places.initialize(requireContext(), getString(R.string.google_maps_key))
        (getCachedView(R.id.btn_address_search) as MaterialButton).let { addressSearchButton ->
            // Opens the place search screen; its result arrives in addressSearchLauncher.
            addressSearchButton.setOnClickListener {
                // Only the LAT_LNG field is requested, so the returned place carries coordinates
                // and no other details.
                addressSearchLauncher.launch(
                    Autocomplete
                        .IntentBuilder(AutocompleteActivityMode.FULLSCREEN, listOf(Place.Field.LAT_LNG))
                        .build(requireContext()),
                )
            }
        }
    }

    /**
     * Shows the toolbar with this screen's title.
     */
    override fun resetToolbar() {
        super.resetToolbar()
        toolbar?.also { toolbar ->
            toolbar.visibility = View.VISIBLE
            toolbar.setTitle(R.string.TOP_S08_2)
        }
    }

    /**
     * Adds the complete button to the toolbar menu.
     */
    override fun clearMenu(
        menu: Menu,
        menuInflater: MenuInflater,
    ) {
        super.clearMenu(menu, menuInflater)
        // The complete button is inflated only when a toolbar exists. Without one, the menu stays
        // as the base class left it.
        toolbar?.also { toolbar ->
            menuInflater.inflate(R.menu.menu_complete_button, menu)
            toolbar.setOnMenuItemClickListener(
                ReportLocationCallbacks(this),
            )
        }
    }

    /**
     * Clears the view cache after the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is cleared after the view is gone, so views from a destroyed layout are not
        // returned by later lookups.
        clearFindViewByIdCache()
    }
}
