/*
 * Shows a device's watch ranges in a list and outlines one of them on a map that cannot be moved.
 * onArguments stores the device id, and onViewCreated builds the presenter and loads the ranges
 * for that id. When the map is ready, onMapReady reads the range out of whatever RangeAdapter the
 * list holds, draws it as an outline and fits the camera to it. Before a row leaves the screen,
 * saveScrollPosition records the list's first visible row and its pixel offset in the view model.
 */
package jp.co.oblato.miteneGPS.function.set.s33

import app.settings.operationmode.OperationModeHolder as DeviceActionHandler
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.CameraUpdateFactory
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.geofence.ChangeReason
import app.fragment.MapFragmentBase
import extension.color
import jp.co.oblato.miteneGPS.R
import kotlinx.android.synthetic.main.fragment_set_s33_watch_range_setting.*
import com.google.android.gms.maps.model.LatLngBounds.Builder as LatLngBoundsBuilder
import com.google.android.gms.maps.model.PolygonOptions as RangePolygonOptions
import com.google.android.gms.maps.GoogleMap as GoogleMapController
import androidx.navigation.fragment.findNavController as navController
import rangeargs.telleNexSettingArgs
import app.tellenex.RangeAdapter
import app.report.TelleNexPresenter
import app.report.loadRange
import app.report.TelleNexView as WatchRangeView
import app.report.TelleNexViewModel as WatchRangeViewModel
import app.device2.ShareData
import account.registration.TelleNexRepository

class TelleNexSettingFragment :
    MapFragmentBase(R.layout.fragment_set_s33_watch_range_setting), WatchRangeView {
    lateinit var presenter: TelleNexPresenter
    val stateModel by viewModels<WatchRangeViewModel>()

    val shareDataModel by activityViewModels<ShareData>()

    override fun onMapReady(googleMapController: GoogleMapController) {
        super.onMapReady(googleMapController)

        // With every gesture off, the map only previews the range and cannot be panned or zoomed.
        with(googleMapController.uiSettings) {
            setAllGesturesEnabled(false)
        }

        // Nothing is drawn and the camera stays put if, at this moment, the list has no adapter,
        // the adapter is not a RangeAdapter, or it has no range to offer.
        list_area?.let { recyclerView ->
            recyclerView.adapter?.let { adapter ->
                if (adapter is RangeAdapter) {
                    (adapter.setting?.range ?: adapter.actionRanges.firstOrNull()
                        ?.goOften
                        ?.let(::ChangeReason))?.let { frequentChangeInfo ->
                        RangePolygonOptions().apply {
                            strokeColor = adapter.context.resources.color(R.color.range_stroke)
                            // Zero is a fully transparent colour, so only the stroke shows.
                            fillColor = 0
                            addAll(frequentChangeInfo.toLatLngList())
                        }.let(googleMapController::addPolygon)

                        // The bounds are built from the same points as the polygon;
                        // LatLngBounds.Builder.build needs at least one included point.
                        LatLngBoundsBuilder().apply {
                            frequentChangeInfo.toLatLngList().forEach {
                                include(it)
                            }
                        }.build().let { bounds ->
                            CameraUpdateFactory.newLatLngBounds(
                                bounds,
                                adapter.context.resources.getDimensionPixelSize(R.dimen.map_range_padding)
                            )
                        }.let(googleMapController::moveCamera)
                    }
                }
            }
        }
    }

    override fun onArguments(args: Bundle) {
        stateModel.deviceId = telleNexSettingArgs(args).deviceId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter = TelleNexPresenter(
            requireContext(),
            lifecycleScope,
            this,
            TelleNexRepository(),
            DeviceActionHandler(
                lifecycle,
                navController()
            ),
        )

        // Without a device id, nothing is loaded.
        stateModel.deviceId?.let {
            presenter.loadRange(
                deviceId = it
            )
        }
    }

    override fun resetToolbar() {
        super.resetToolbar()

        getToolbar()?.apply {
            isVisible = true
            setTitle(R.string.SET_S33_2)
        }
    }

    /**
     * Position is the first visible row's adapter index, or -1 if there is none. Offset is the
     * first child's top minus the list's top padding: a child at 40 px with 16 px padding gives
     * 24, and a row scrolled partly out of view gives a negative value.
     */
    private fun saveScrollPosition() {
        list_area?.let { recyclerView ->
            (recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                val position = layoutManager.findFirstVisibleItemPosition()
                val offset = recyclerView.getChildAt(0)?.let {
                    it.top - recyclerView.paddingTop
                } ?: 0

                // The position goes into minValue and the offset into maxValue, and they are read
                // back under those names.
                stateModel.minValue = position
                stateModel.maxValue = offset
            }
        }
    }

    companion object {
        const val initialFlag = 0x00

        /** Keeps the list's scroll place before the screen is left (RangeItemAction, RangeSettingAction). */
        fun saveScrollPosition(fragment: TelleNexSettingFragment) = fragment.saveScrollPosition()

        /**
         * The list's no-range row calls the screen's scroll-place keeper under this name before it opens the
         * editor (RangeSettingClickListener), as the other rows do before they leave (saveScrollPosition).
         */
        @JvmStatic
        fun showLoading(fragment: TelleNexSettingFragment) = fragment.saveScrollPosition()
    }

    override fun clearFindViewByIdCache() {}

    /** The list of the screen (TelleNexSetupCoroutine). */
    fun findListAreaView(id: Int): View? = view?.findViewById(id)

    /** The screen's arguments, as the list's rows read them (RangeSettingClickListener). */
    fun getArgs() = stateModel


}
