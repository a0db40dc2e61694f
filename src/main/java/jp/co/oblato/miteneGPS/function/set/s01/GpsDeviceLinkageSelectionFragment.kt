/*
 * Shows the screen where the user chooses how to link a GPS device. It has three cards, each with
 * a DeviceLinkageClickListener holding its own number, and a toolbar with a skip menu. onArguments
 * reads the skipAble flag into the fragment-scoped SelectionViewModel. That flag then decides
 * whether the toolbar keeps its navigation icon, and it is also what isDeviceRegistration returns.
 * onViewCreated builds the presenter from the context, the lifecycle scope, this fragment as
 * callback, a LocationRepository and an OperationModeHolder tied to the fragment's lifecycle and
 * nav controller, so the presenter exists only once a view has been created.
 */
package jp.co.oblato.miteneGPS.function.set.s01

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.gps.linkage.SelectionFragmentArgs
import app.fragment.BaseFragment
import com.google.android.material.card.MaterialCardView
import jp.co.oblato.miteneGPS.R
import app.gps.linkage.DeviceLinkageClickListener
import app.gps.linkage.SelectionViewModelHolder
import app.gps.linkage.SelectionCallback
import app.gps.linkage.SelectionViewModel
import listeners.MenuClickListener
import app.settings.operationmode.LocationRepository
import app.settings.operationmode.OperationModeHolder
import app.device2.ShareData

/**
 * GPSデバイス連携選択画面
 */
class GpsDeviceLinkageSelectionFragment
    : BaseFragment(R.layout.fragment_set_s01_gps_device_linkage_selection), SelectionCallback {

    // Assigned in onViewCreated; because it is lateinit, reading it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var presenter: SelectionViewModelHolder

    // Scoped to this fragment, so the enabled flag survives configuration changes of this screen
    // but is not seen by other screens.
    private val linkageViewModel: SelectionViewModel by viewModels()
    // Scoped to the hosting activity, so every fragment of that activity that asks for ShareData
    // gets this same instance.
    val deviceViewModel: ShareData by activityViewModels()

    override fun onArguments(bundle: Bundle) {
        // A bundle without the skipAble key yields false, since Bundle.getBoolean defaults to
        // false.
        val cancellationArgsReader = SelectionFragmentArgs(bundle.getBoolean("skipAble"))
        linkageViewModel.enabled = cancellationArgsReader.skipAble
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = SelectionViewModelHolder(
            requireContext(),
            lifecycleScope,
            this,
            LocationRepository(),
            OperationModeHolder(lifecycle, findNavController())
        )
        requireView().findViewById<MaterialCardView>(R.id.btn_device_add)
            .apply {
                // All three cards use the same listener type, and only the number passed in (0, 1
                // or 2) differs between them.
                setOnClickListener(DeviceLinkageClickListener(this@GpsDeviceLinkageSelectionFragment, 0))
            }
        requireView().findViewById<MaterialCardView>(R.id.btn_watcher_join)
            .apply {
                setOnClickListener(DeviceLinkageClickListener(this@GpsDeviceLinkageSelectionFragment, 1))
            }
        requireView().findViewById<MaterialCardView>(R.id.btn_device_purchase)
            .apply {
                setOnClickListener(DeviceLinkageClickListener(this@GpsDeviceLinkageSelectionFragment, 2))
            }
    }

    override fun resetToolbar() {
        super.resetToolbar()
        toolbar?.apply {
            visibility = View.VISIBLE
            setTitle(R.string.SET_S01_2)
            // Only when skipAble was true is the navigation icon cleared, leaving no back arrow;
            // otherwise the icon is left untouched.
            if (linkageViewModel.enabled) {
                navigationIcon = null
            }
        }
    }

    override fun clearMenu(menu: Menu, menuInflater: MenuInflater) {
        super.clearMenu(menu, menuInflater)
        toolbar?.apply {
            // The skip menu is inflated without checking enabled, so the skip item is present
            // whether or not skipAble is true.
            menuInflater.inflate(R.menu.menu_skip_button, menu)
            setOnMenuItemClickListener(MenuClickListener(27, this@GpsDeviceLinkageSelectionFragment))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** This screen keeps no view cache, so there is nothing to clear. */
    override fun clearFindViewByIdCache() {}

    // Returns the same skipAble flag that hides the navigation icon in resetToolbar.
    override fun isDeviceRegistration(): Boolean {
        return linkageViewModel.enabled
    }

    companion object {
        const val DEFAULT_VALUE = 0

    }

}
