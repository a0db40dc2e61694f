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
import ch.ShareData
import lorbevan.LorbeVanEditViewModel
import lorbevan.LorbeVanEditPresenter
import lorbevan.LorbeVanEditContract
import lorbevan.LorbeVanEditFragmentArgs
import app.settings.operationmode.LocationRepository
import app.settings.operationmode.ServiceServer
import qb.GoogleMapController

/**
 * S18
 */
class LorbeVanEditFragment :
    MapFragmentBase(R.layout.fragment_set_s18_watching_spot_edit),
    LorbeVanEditContract {

    /**
     * Parent-scoped so the spot being edited survives rotation and returning from the address
     * search activity.
     */
    private val viewModel: LorbeVanEditViewModel by viewModels(
        ownerProducer = { this.requireParentFragment() }
    )
    private val connectionViewModel: ShareData by activityViewModels<ShareData>()
    private var saveMenuItem: MenuItem? = null
    lateinit var presenter: LorbeVanEditPresenter
    private var spotMarker: Pair<*, *>? = null
    @Suppress("unused")
    private var mapType = 3

    /*
     * implement BaseFragment.
     */
    override val isDeviceRegistration: Boolean
        get() = true

    /**
     * Radius is clamped before storage so the slider, whose value must sit inside its range, never
     * gets 20 or 500; those become 50 and 300.
     */
    override fun onArguments(bundle: Bundle) = with(LorbeVanEditFragmentArgs.fromBundle(bundle)) {
        // 半径は50〜300の範囲に収める
        spot.radius = spot.radius.coerceIn(50, 300)
        viewModel.spot = spot
    }

    // 住所検索画面の結果を受け取る
    private val placePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        presenter.onAddressSearch(result)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Places must be initialized before the autocomplete intent is built in
        // onOpenAddressSearch.
        Places.initialize(requireContext(), getString(R.string.google_maps_key))

        presenter = LorbeVanEditPresenter(
            requireContext(),
            lifecycleScope,
            this,
            LocationRepository(),
            ServiceServer(lifecycle, findNavController())
        )

        requireView().findViewById<TextView>(R.id.label_map_information)?.also {
            it.visibility = viewModel.mapInformationVisibility
        }

        // Listeners are attached only when a spot exists and the name input is present; otherwise
        // the slider and search button do nothing.
        viewModel.spot?.also { spot ->
            requireView().findViewById<EditText>(R.id.input_spot_name)?.also { input ->
                input.setText(spot.name, TextView.BufferType.EDITABLE)
                // Keeps the save item enabled state in step with the name field.
                input.addTextChangedListener { onTextChanged() }
                requireView().findViewById<Slider>(R.id.slider_radius)?.also {
                    it.value = spot.radius.toFloat()
                    // Only user drags are handled, so setting the initial value above does not
                    // redraw the map.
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
    override fun setupToolbar() {
        super.setupToolbar()
        toolbar?.also {
            it.isVisible = true
            viewModel.spot?.also { spot ->
                val titleId = if (spot.isNew.or(spot.recommend)) R.string.SET_S18_2_1 else R.string.SET_S18_2_2
                it.setTitle(titleId)
            }
        }
    }

    override fun setupMenu(menu: Menu, inflater: MenuInflater) {
        super.setupMenu(menu, inflater)
        toolbar?.also {
            inflater.inflate(R.menu.menu_check, menu)
            // Assumes menu_check has the save item first.
            saveMenuItem = menu.getItem(0)
            viewModel.spot?.also { spot ->
                saveMenuItem?.also { item ->
                    item.isEnabled = (spot.name.isNotEmpty()) || view
                        ?.findViewById<EditText>(R.id.input_spot_name)?.text.isNullOrEmpty().not()
                }
                it.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.item_check -> {
                            // The spot passed on is the same object mutated by map taps and the
                            // slider, so the save screen gets the latest coordinate and radius.
                            onCheck(spot)
                            true
                        }
                        else -> false
                    }
                }
            }
        }
    }

    private fun onCheck(spot: Spot) {
        // 画面遷移
        val action = LorbeVanEditFragmentDirections.actionLorbeVanEditFragmentToLorbeVanSaveFragment(spot)
        findNavController().navigate(action)
    }

    private fun onOpenAddressSearch() {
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
                item.isEnabled = (it.text.isNullOrEmpty().not())
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMapController) {
        super.onMapReady(googleMap)
        viewModel.spot?.also { spot ->
            setMapType(spot.coordinate, viewModel.zoom)
            // The marker pair is kept so its first element can be rotated with the camera below.
            spotMarker = addSpotMarker(spot, adjustedByPadding = false, showInfoWindow = true)
            // Long press and tap both move the pin.
            googleMap.setOnMapLongClickListener { onMapClick(it) }
            googleMap.setOnMapClickListener { onMapClick(it) }
            googleMap.setOnMapCameraListener {
                (spotMarker?.first as? Marker)?.rotation = googleMap.cameraPosition.bearing      // 角度（向き）をMAP画面に合わせる
            }
        }
    }

    private fun onMapClick(latLng: LatLng) {
        // タッチした位置にピンを移動する
        viewModel.spot?.also { spot ->
            spot.coordinate = latLng
            // The hint is hidden once the user places the pin and stays hidden via the view model
            // after view recreation.
            viewModel.mapInformationVisibility = View.INVISIBLE
            view?.findViewById<TextView>(R.id.label_map_information)?.visibility = viewModel.mapInformationVisibility
            setMapType(spot.coordinate, viewModel.zoom)
            // The marker is redrawn and its reference replaced so camera rotation acts on the new
            // marker.
            spotMarker = addSpotMarker(spot, adjustedByPadding = false, showInfoWindow = true)
        }
    }

    private fun onRadiusChanged(slider: Slider, fromUser: Boolean) {
        if (fromUser) {
            requireView().findViewById<TextView>(R.id.label_radius)?.also {
                it.text = getString(R.string.SET_S18_9_3, slider.value.toInt())
            }
            viewModel.spot?.also { spot ->
                spot.radius = slider.value.toInt()
                setMapType(spot.coordinate, viewModel.zoom)
                spotMarker = addSpotMarker(spot, adjustedByPadding = false, showInfoWindow = true)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
