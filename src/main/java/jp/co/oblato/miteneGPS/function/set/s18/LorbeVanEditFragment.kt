/*
 * Edits one watching spot on a map: its name, position and radius. onArguments clamps the radius
 * and puts the Spot into a LorbeVanEditViewModel owned by the parent fragment. onViewCreated
 * initialises Places and the presenter, then binds the name field, radius slider, radius label and
 * address-search button. onMapReady centres the camera and draws the spot. Map taps, slider drags
 * and the place-search result, which reaches LorbeVanMapListener through placePickerLauncher, all
 * change that same Spot object in place and redraw it. The check item stays enabled only while a
 * name is present, and tapping it runs SaveSpotAction.
 */
package jp.co.oblato.miteneGPS.function.set.s18

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.Spot
import app.fragment.MapFragmentBase
import app.device2.ShareData
import app.geofence.LatLng2
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import lorbevan.LorbeVanEditViewModel
import lorbevan.LorbeVanEditContext
import lorbevan.LorbeVanView
import lorbevan.LorbeVanMapListener
import lorbevan.SaveSpotAction
import lorbevan.LorbeVanEditFragmentArgs
import app.settings.operationmode.LocationRepository
import app.settings.operationmode.OperationModeHolder

/**
 * S18
 */
class LorbeVanEditFragment :
    MapFragmentBase(R.layout.fragment_set_s18_watching_spot_edit),
    LorbeVanView {

    val editViewModel: LorbeVanEditViewModel by viewModels(
        ownerProducer = { this.requireParentFragment() }
    )
    val connectionViewModel: ShareData by activityViewModels<ShareData>()
    /**
     * Set in clearMenu; until the menu is built it is null, so onTextChanged does nothing.
     */
    private var saveMenuItem: MenuItem? = null
    lateinit var presenter: LorbeVanEditContext
    /**
     * The spot's single marker and its radius circle. Every redraw removes both before adding a
     * new pair, so at most one pair is on the map.
     */
    var spotMarker: Pair<Marker, Circle>? = null
    @Suppress("unused")
    var mapType = 3

    /*
     * implement BaseFragment.
     */
    override fun isDeviceRegistration(): Boolean = true

    override fun clearFindViewByIdCache() {}

    /** The view of [id] on this screen. */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /** The map once it is ready (the save takes its centre). */
    val map: GoogleMap? get() = googleMap

    /** Moves the camera to [coordinate] at [zoom] (the place search's answer). */
    fun moveCamera(coordinate: LatLng2, zoom: Float) = moveCameraToCoordinate(coordinate, zoom)

    override fun onArguments(bundle: Bundle) = with(LorbeVanEditFragmentArgs.fromBundle(bundle)) {
        // 半径は50〜300の範囲に収める
        spot.radius = spot.radius.coerceIn(50, 300)
        editViewModel.spot = spot
    }

    // 住所検索画面の結果を受け取る
    val placePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), LorbeVanMapListener(this))

    /**
     * placePickerLauncher above is registered as a property initialiser because activity-result
     * registration must happen before the fragment reaches STARTED.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Places must be initialised before onOpenAddressSearch builds an Autocomplete intent;
        // this runs again each time the view is created.
        Places.initialize(requireContext(), getString(R.string.google_maps_key))

        presenter = LorbeVanEditContext(
            requireContext(),
            lifecycleScope,
            this,
            LocationRepository(),
            OperationModeHolder(lifecycle, findNavController())
        )

        requireView().findViewById<TextView>(R.id.label_map_information)?.also {
            // The visibility is read from the view model, so once onMapClick hides the label it
            // stays hidden after the view is recreated.
            it.visibility = editViewModel.mapInformationVisibility
        }

        // With no spot, none of these views are bound, and the slider, radius label and search
        // button are bound only when the name field exists.
        editViewModel.spot?.also { spot ->
            requireView().findViewById<EditText>(R.id.input_spot_name)?.also { input ->
                input.setText(spot.name, TextView.BufferType.EDITABLE)
                // Every edit re-checks whether the save item should be enabled.
                input.addTextChangedListener { onTextChanged() }
                requireView().findViewById<Slider>(R.id.slider_radius)?.also {
                    it.value = spot.radius.toFloat()
                    // Value changes made in code are ignored by onRadiusChanged; only user drags
                    // update the spot.
                    it.addOnChangeListener { slider, _, fromUser -> onRadiusChanged(slider, fromUser) }
                }
                requireView().findViewById<TextView>(R.id.label_radius)?.also {
                    it.text = getString(R.string.SET_S18_9_3, spot.radius)
                }
                requireView().findViewById<MaterialButton>(R.id.btn_address_search)?.also {
                    it.setOnClickListener { onOpenAddressSearch() }
                }
            }
        }
    }

    /*
     * implement BaseFragment.
     */
    override fun resetToolbar() {
        super.resetToolbar()
        toolbar?.also {
            it.isVisible = true
            editViewModel.spot?.also { spot ->
                val titleId = if (spot.isNew.or(spot.recommend)) R.string.SET_S18_2_1 else R.string.SET_S18_2_2
                // New or recommended spots get SET_S18_2_1 and others SET_S18_2_2; for example, an
                // existing recommended spot still gets SET_S18_2_1.
                it.setTitle(titleId)
            }
        }
    }

    override fun clearMenu(menu: Menu, inflater: MenuInflater) {
        super.clearMenu(menu, inflater)
        toolbar?.also {
            inflater.inflate(R.menu.menu_check, menu)
            // The first item of the menu is kept so onTextChanged can toggle it later.
            saveMenuItem = menu.getItem(0)
            editViewModel.spot?.also { spot ->
                saveMenuItem?.also { item ->
                    item.isEnabled = (spot.name.isNotEmpty()) || view
                        ?.findViewById<EditText>(R.id.input_spot_name)?.text.isNullOrEmpty().not()
                }
                // The listener is set only when a spot exists, so with no spot the check item does
                // nothing.
                it.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.item_check -> {
                            onCheck(item, spot)
                            true
                        }
                        else -> false
                    }
                }
            }
        }
    }

    private fun onCheck(item: MenuItem, spot: Spot) {
        // the save runs here (SaveSpotAction: name, map centre, radius, then the upload); the tree
        // has no separate save screen
        SaveSpotAction(item, spot, this).invoke()
    }

    private fun onOpenAddressSearch() {
        // The picked Place comes back with only these four fields.
        val fields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)
        val intent = Autocomplete.IntentBuilder(
            AutocompleteActivityMode.FULLSCREEN,
            fields
        ).build(requireContext())
        placePickerLauncher.launch(intent)
    }

    private fun onTextChanged() {
        saveMenuItem?.also { item ->
            requireView().findViewById<EditText>(R.id.input_spot_name)?.also {
                // Any text counts, including text that is only spaces.
                item.isEnabled = (it.text.isNullOrEmpty().not())
            }
        }
    }

    /**
     * Without a spot the camera stays put, nothing is drawn and no map listeners are set.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)
        editViewModel.spot?.also { spot ->
            moveCameraToCoordinate(spot.coordinate, editViewModel.zoom)
            // Removes any pair drawn by an earlier map-ready call before drawing again.
            spotMarker?.let { it.first.remove(); it.second.remove() }
            spotMarker = addSpotMarker(spot, isLabelVisible = false, isCircleVisible = true)
            // A long press and a tap both move the pin.
            googleMap.setOnMapLongClickListener { onMapClick(it) }
            googleMap.setOnMapClickListener { onMapClick(it) }
            googleMap.setOnCameraMoveListener {
                // On every camera move the marker's rotation is set to the camera bearing.
                spotMarker?.first?.rotation = googleMap.cameraPosition.bearing      // 角度（向き）をMAP画面に合わせる
            }
        }
    }

    private fun onMapClick(latLng: LatLng) {
        // タッチした位置にピンを移動する
        editViewModel.spot?.also { spot ->
            spot.coordinate = LatLng2(latLng.latitude, latLng.longitude)
            // The information label is hidden once the user places the pin, and the choice is kept
            // in the view model.
            editViewModel.mapInformationVisibility = View.INVISIBLE
            view?.findViewById<TextView>(R.id.label_map_information)?.visibility = editViewModel.mapInformationVisibility
            moveCameraToCoordinate(spot.coordinate, editViewModel.zoom)
            spotMarker?.let { it.first.remove(); it.second.remove() }
            spotMarker = addSpotMarker(spot, isLabelVisible = false, isCircleVisible = true)
        }
    }

    /**
     * Slider values are floats cut down by toInt, so 123.7 becomes 123 for both the label and the
     * stored radius.
     */
    private fun onRadiusChanged(slider: Slider, fromUser: Boolean) {
        if (fromUser) {
            requireView().findViewById<TextView>(R.id.label_radius)?.also {
                it.text = getString(R.string.SET_S18_9_3, slider.value.toInt())
            }
            editViewModel.spot?.also { spot ->
                spot.radius = slider.value.toInt()
                moveCameraToCoordinate(spot.coordinate, editViewModel.zoom)
                spotMarker?.let { it.first.remove(); it.second.remove() }
            // Redraws the marker and circle with the new radius around the unchanged centre.
            spotMarker = addSpotMarker(spot, isLabelVisible = false, isCircleVisible = true)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
