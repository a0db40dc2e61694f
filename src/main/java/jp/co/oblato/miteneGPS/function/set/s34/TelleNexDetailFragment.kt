package jp.co.oblato.miteneGPS.function.set.s34

import action.DeviceActionHandler
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.k0_2
import androidx.lifecycle.lifecycleScope
import app.fragment.MapFragmentBase
import app.device.DeviceRepository
import jp.co.oblato.miteneGPS.R
import app.maps.model.LatLngBoundsBuilder
import mapmodel.RangeOverlay
import maps.GoogleMapController
import navargs.watchRangeDetailArgs
import navhost.navController
import app.sydetec.TelleNexContext
import rangedetail.TelleNexDetailView
import rangedetail.TelleNexDetailViewModel
import share.ShareData

class TelleNexDetailFragment :
    MapFragmentBase(R.layout.fragment_set_s34_watch_range_detail), TelleNexDetailView {
    lateinit var presenter: TelleNexContext
    private var rangeOverlay: RangeOverlay? = null
    private val stateModel by viewModels<TelleNexDetailViewModel>()
    private val shareDataModel by activityViewModels<ShareData>()

    /**
     * The draw runs when the map becomes ready, so a range already held in the state model is
     * restored.
     */
    override fun onMapReady(googleMapController: GoogleMapController) {
        super.onMapReady(googleMapController)
        drawRangeFromState()
    }

    override fun onArguments(args: Bundle) {
        stateModel.deviceId = watchRangeDetailArgs(args).deviceId
    }

    override fun isDeviceRegistration(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter = TelleNexContext(
            context = requireContext(),
            scope = lifecycleScope,
            telleNexView = this,
            rangeRepository = DeviceRepository(),
            deviceActionHandler = DeviceActionHandler(
                lifecycle,
                navController()
            ),
        )

        // Loading happens only when a device id came in the arguments.
        stateModel.deviceId?.let(presenter::loadRange)
    }

    override fun resetToolbar() {
        super.resetToolbar()

        getToolbar()?.apply {
            isVisible = true
            setTitle(R.string.SET_S34_2)
        }
    }

    override fun clearMenu(menu: Menu, inflater: MenuInflater) {
        super.clearMenu(menu, inflater)
        getToolbar()?.let { toolbar ->
            inflater.inflate(R.menu.menu_edit, menu)
            menu.findItem(R.id.item_edit)?.let { item ->
                item.isEnabled = true
            }
            toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.item_edit -> {
                        // With no device id the click returns false and no navigation happens.
                        val deviceId = stateModel.deviceId
                            ?: return@setOnMenuItemClickListener false
                        navController().navigate(
                            TelleNexDetailFragmentDirections.actionTelleNexDetailFragmentToSetS33(
                                deviceId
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
     * With no range in the state model nothing is drawn and the camera does not move.
     */
    private fun drawRangeFromState() {
        stateModel.rangeInfo?.let { range ->
            range.toLatLngList().also { points ->
                rangeOverlay?.remove()
                rangeOverlay = addRangePolygon(points)

                // The bounds hold every point of the range, so the animated camera frames the
                // whole polygon with padding.
                LatLngBoundsBuilder().apply {
                    points.forEach {
                        include(it)
                    }
                }.build().let { bounds ->
                    k0_2.h1(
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
