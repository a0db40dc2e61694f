/*
 * Shows one watch range of a device on the map and leads to its editor or to its change or delete
 * dialog. onArguments stores the device id, and onViewCreated builds a TelleNexContext that loads
 * the range for it. drawRangeFromState draws whatever range stateModel holds; onMapReady calls it,
 * and so can anything else once the range is in state. The toolbar's edit item opens the s33
 * screen with the device id and the range data.
 */
package jp.co.oblato.miteneGPS.function.set.s34

import app.settings.operationmode.OperationModeHolder as DeviceActionHandler
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.CameraUpdateFactory
import androidx.lifecycle.lifecycleScope
import app.fragment.MapFragmentBase
import app.device.DeviceRepository
import jp.co.oblato.miteneGPS.R
import com.google.android.gms.maps.model.LatLngBounds.Builder as LatLngBoundsBuilder
import com.google.android.gms.maps.model.Polygon as RangeOverlay
import com.google.android.gms.maps.GoogleMap as GoogleMapController
import navargs.watchRangeDetailArgs
import androidx.navigation.fragment.findNavController as navController
import app.sydetec.TelleNexContext
import app.sydetec.TelleNexAction
import app.sydetec.loadRange
import rangedetail.TelleNexDetailView
import app.sydetec.TelleNexViewModel as TelleNexDetailViewModel
import app.device2.ShareData

class TelleNexDetailFragment :
    MapFragmentBase(R.layout.fragment_set_s34_watch_range_detail), TelleNexDetailView {
    lateinit var presenter: TelleNexContext
    /**
     * Holds at most one polygon drawn by this screen, so a redraw replaces it instead of stacking
     * a second one.
     */
    private var rangeOverlay: RangeOverlay? = null
    /**
     * The getter gets its own JVM name so it does not clash with the getStateModel() declared
     * below.
     */
    @get:JvmName("stateModelField")
    private val stateModel by viewModels<TelleNexDetailViewModel>()
    val shareDataModel by activityViewModels<ShareData>()

    override fun onMapReady(googleMapController: GoogleMapController) {
        super.onMapReady(googleMapController)
        // Draws only a range that is already in state; if none has loaded yet, nothing is drawn
        // here.
        drawRangeFromState()
    }

    override fun onArguments(args: Bundle) {
        stateModel.deviceId = watchRangeDetailArgs(args).deviceId
    }

    override fun isDeviceRegistration(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter = TelleNexContext(
            requireContext(),
            lifecycleScope,
            this,
            DeviceRepository(),
            DeviceActionHandler(
                lifecycle,
                navController()
            ),
        )

        // Without a device id, nothing is loaded and the map stays empty.
        stateModel.deviceId?.let(presenter::loadRange)
        // the range's change / delete dialog (SET-D26, TelleNexAction's other kind)
        view.findViewById<View>(R.id.btn_watch_range_change)?.setOnClickListener {
            acquireAndRun(200L, TelleNexAction(this, 2))
        }
    }

    override fun clearFindViewByIdCache() {}

    /** The screen's state (the range shown), as its jobs read it. */
    fun getStateModel(): TelleNexDetailViewModel = stateModel

    override fun resetToolbar() {
        super.resetToolbar()

        getToolbar()?.apply {
            isVisible = true
            setTitle(R.string.SET_S34_2)
        }
    }

    override fun clearMenu(menu: Menu, inflater: MenuInflater) {
        super.clearMenu(menu, inflater)
        // The menu is inflated and handled only when a toolbar exists.
        getToolbar()?.let { toolbar ->
            inflater.inflate(R.menu.menu_edit, menu)
            menu.findItem(R.id.item_edit)?.let { item ->
                item.isEnabled = true
            }
            toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.item_edit -> {
                        // Without a device id, the tap is not handled and no navigation happens.
                        val deviceId = stateModel.deviceId
                            ?: return@setOnMenuItemClickListener false
                        // The range data may be null if the range has not loaded, and it is passed
                        // on as null.
                        navController().navigate(
                            TelleNexDetailFragmentDirections.actionTelleNexDetailFragmentToSetS33(
                                deviceId, stateModel.rangeInfo?.data
                            )
                        )
                        true
                    }

                    else -> false
                }
            }
        }
    }

    /**
     * Does nothing while rangeInfo is null. Otherwise it removes the earlier polygon first, so
     * repeated calls leave exactly one on the map.
     */
    fun drawRangeFromState() {
        stateModel.rangeInfo?.let { range ->
            range.toLatLngList().also { points ->
                rangeOverlay?.remove()
                rangeOverlay = addRangePolygon(points)

                // The camera is fitted to the same points that were drawn, using at least one
                // point and the same padding dimension as the settings screen, but it animates
                // rather than jumping.
                LatLngBoundsBuilder().apply {
                    points.forEach {
                        include(it)
                    }
                }.build().let { bounds ->
                    CameraUpdateFactory.newLatLngBounds(
                        bounds,
                        this@TelleNexDetailFragment.resources.getDimensionPixelSize(R.dimen.map_range_padding)
                    )
                }.let(::animateCamera)
            }
        }
    }

    companion object {
        const val initialFlag = 0x00
    }
}
