package jp.co.oblato.miteneGPS.function.top.s05

import actionrange.ActionRangeDetailViewModel
import actionrange.ActionRangeMapController
import actionrange.ActionRangeMapListener
import app.settings.operationmode.OperationModeHolder
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import app.device2.ShareData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.fragment.MapFragmentBase
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import rangeedit.TelleNexUpdater
import app.geofence.ChangeReason
import jp.co.oblato.miteneGPS.R
import com.amplifyframework.devmenu.a_2
import lorbevan.NavArgsReader
import tabs.TabSelectionListener

class ActionRangeDetailFragment :
    MapFragmentBase(R.layout.fragment_top_s05_action_range_detail),
    ActionRangeMapListener {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Cached entries may be null when the id was looked up before the view existed; getOrPut keeps
     * that null, so the cache must be cleared whenever the view is destroyed.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * Holds the navigation arguments and the range polygon shown on the map.
     */
    val rangeViewModel: ActionRangeDetailViewModel by viewModels()

    private var mapController: ActionRangeMapController? = null

    /** The screen's presenter (the registration button saves the range through it). */
    val presenter: ActionRangeMapController get() = mapController!!

    /** The activity's shared data, told to refresh once a range is saved as the watch range. */
    val viewModelOwner: Lazy<ShareData> = activityViewModels()

    /**
     * Finds a view by id and caches it.
     */
    fun getCachedView(
        @IdRes viewId: Int,
    ): View? =
        viewCache.getOrPut(viewId) {
            // Returns null when the fragment has no view yet, and that null is what gets cached
            // for this id.
            view?.findViewById(viewId)
        }

    /**
     * Zoom to the region depending the selected tab.
     *
     * @param tabPosition: Selected tab row.
     * @return True if success.
     */
    fun zoomToRange(tabPosition: Int): Boolean {
        val googleMap = googleMap ?: return false
        val viewModel = rangeViewModel
        // The previous polygon is removed first so switching tabs never leaves two ranges drawn at
        // once.
        viewModel.showRangePolygon?.remove()
        viewModel.showRangePolygon = null

        // Tab 0 shows the watch range and tab 1 the inactive range; any other position, or a
        // missing range, ends with false and no camera move.
        val regionList =
            when (tabPosition) {
                0 -> viewModel.actionRangeData?.goOften?.let { ChangeReason(it).decodePolyline() }
                1 -> viewModel.actionRangeData?.all?.let { ChangeReason(it).decodePolyline() }
                else -> null
            } ?: return false

        // An empty list would give LatLngBounds.Builder nothing to include, and build() throws on
        // an empty builder, so this returns false before the polygon and camera steps.
        if (regionList.isEmpty()) {
            return false
        }

        viewModel.showRangePolygon = addRangePolygon(regionList)

        val builder = LatLngBounds.Builder()

        regionList.forEach(builder::include)

        // Padding keeps the polygon edges inside the visible map rather than touching its border.
        googleMap.moveCamera(
            CameraUpdateFactory.newLatLngBounds(
                builder.build(),
                resources.getDimensionPixelSize(R.dimen.map_range_padding),
            ),
        )
        return true
    }

    /**
     * Zooms to the range of the selected tab once the map is ready.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        // Zooming depends on googleMap being set, so this runs after the base class has handled
        // the ready map; before that, zoomToRange returns false.
        super.onMapReady(googleMap)
        (getCachedView(R.id.tab_layout) as TabLayout?)?.let { tabLayout ->
            zoomToRange(tabLayout.selectedTabPosition)
        }
    }

    /**
     * Clears the view cache.
     */
    override fun clearFindViewByIdCache() {
        // Also called from onDestroyView so ids looked up against the old view are not reused for
        // the next one.
        viewCache.clear()
    }

    /**
     *  Bundle to navigation data.
     *
     * @param arguments The extra data.
     */
    override fun onArguments(arguments: Bundle) {
        val viewModel = rangeViewModel
        NavArgsReader.readActionRangeArgs(arguments).let { shareData ->
            viewModel.rangeId = shareData.deviceId
            viewModel.isUsable = shareData.isOwner
            viewModel.actionRangeData = shareData.actionRangeData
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
        val viewModel = rangeViewModel
        mapController =
            ActionRangeMapController(
                requireContext(),
                lifecycleScope,
                this,
                TelleNexUpdater(),
                OperationModeHolder(lifecycle, findNavController()),
            )

        (getCachedView(R.id.tab_layout) as TabLayout?)?.let { tabLayout ->

            tabLayout.addOnTabSelectedListener(
                TabSelectionListener(1, this),
            )

            (getCachedView(R.id.btn_watch_range_registration) as MaterialButton?)?.let { telleNexRegistrationButton ->
                telleNexRegistrationButton.visibility = if (viewModel.isUsable) View.VISIBLE else View.GONE
                // The button listener also receives the tab layout, so it can read the tab that is
                // selected when the button is clicked.
                telleNexRegistrationButton.setOnClickListener(a_2(11, this, 0, tabLayout))
            }
        }
    }

    /**
     * Shows the toolbar with the range's title.
     */
    override fun resetToolbar() {
        super.resetToolbar()
        val viewModel = rangeViewModel
        toolbar?.also { toolbar ->
            toolbar.visibility = View.VISIBLE
            // Without range data the toolbar keeps its earlier title.
            viewModel.actionRangeData?.also { actionRangeData ->
                toolbar.title = getString(R.string.TOP_S05_2, actionRangeData.year, actionRangeData.month)
            }
        }
    }

    /**
     * Clears the view cache after the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearFindViewByIdCache()
    }
}
