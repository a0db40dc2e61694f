package jp.co.oblato.miteneGPS.function.set.s33

import action.DeviceActionHandler
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.k0_2
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import area.ChangeReason
import app.fragment.MapFragmentBase
import colors.color
import jp.co.oblato.miteneGPS.R
import kotlinx.android.synthetic.main.fragment_set_s33_watch_range_setting.*
import app.maps.model.LatLngBoundsBuilder
import mapmodel.RangePolygonOptions
import maps.GoogleMapController
import navhost.navController
import rangeargs.telleNexSettingArgs
import app.tellenex.RangeAdapter
import app.report.TelleNexPresenter
import rangesetting.WatchRangeView
import rangesetting.WatchRangeViewModel
import share.ShareData
import account.registration.TelleNexRepository

class TelleNexSettingFragment :
    MapFragmentBase(R.layout.fragment_set_s33_watch_range_setting), WatchRangeView {
    lateinit var presenter: TelleNexPresenter
    private val stateModel by viewModels<WatchRangeViewModel>()

    private val shareDataModel by activityViewModels<ShareData>()

    override fun onMapReady(googleMapController: GoogleMapController) {
        super.onMapReady(googleMapController)

        with(googleMapController.settings()) {
            applyDefaults()
        }

        // The range is drawn only when the list already has a RangeAdapter; a map that is ready
        // before the adapter is set draws nothing.
        list_area?.let { recyclerView ->
            recyclerView.adapter?.let { adapter ->
                if (adapter is RangeAdapter) {
                    (adapter.setting?.range ?: adapter.actionRanges.firstOrNull()
                        ?.goOften
                        ?.let(::ChangeReason))?.let { frequentChangeInfo ->
                        RangePolygonOptions().apply {
                            strokeColor = adapter.context.resources.color(R.color.range_stroke)
                            // A fill of 0 is fully transparent, so only the outline shows.
                            fillColor = 0
                            addAll(frequentChangeInfo.toLatLngList())
                        }.let(googleMapController::addPolygon)

                        // The bounds hold every vertex, so the camera fits the whole range, with
                        // padding, after moving.
                        LatLngBoundsBuilder().apply {
                            frequentChangeInfo.toLatLngList().forEach {
                                include(it)
                            }
                        }.build().let { bounds ->
                            k0_2.h1(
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
            context = requireContext(),
            scope = lifecycleScope,
            telleNexView = this,
            rangeRepository = TelleNexRepository(),
            deviceActionHandler = DeviceActionHandler(
                lifecycle,
                navController()
            ),
        )

        // Without a device id no range is loaded and the map stays empty.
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

    private fun saveScrollPosition() {
        list_area?.let { recyclerView ->
            (recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                val position = layoutManager.findFirstVisibleItemPosition()
                // An empty list has no first child, so the offset falls back to 0.
                val offset = recyclerView.getChildAt(0)?.let {
                    // The offset is measured from the list's top padding; for example, a child at
                    // top 10 with padding 24 gives -14.
                    it.top - recyclerView.paddingTop
                } ?: 0

                // The first visible position goes into minValue and the pixel offset into
                // maxValue.
                stateModel.minValue = position
                stateModel.maxValue = offset
            }
        }
    }

    companion object {
        const val initialFlag = 0x00
    }
}
