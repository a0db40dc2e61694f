/*
 * Lists the watching spots of one device and offers add, help and edit actions. onArguments stores
 * the device id in a LorbeVanViewModel owned by the parent fragment. onViewCreated builds the
 * LorbeVanPresenter, and every onResume asks it to load that device's spots, so the list is
 * reloaded whenever the screen comes back to the foreground. The toolbar's edit item is enabled
 * only when the loaded spots include an editable one, and choosing it navigates to the delete
 * screen with the device id.
 */
package jp.co.oblato.miteneGPS.function.set.s17

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.Spot
import app.fragment.BaseFragment
import app.device2.ShareData
import app.spot.load.LorbeVanViewModel
import app.spot.load.LorbeVanPresenter
import app.spot.load.LorbeVanView
import app.spot.load.ActionTransitionToLorbeVanDelete
import app.spot.load.SpotHelpLink
import app.spot.load.LorbeVanClickListener
import app.settings.operationmode.LocationRepository
import app.settings.operationmode.OperationModeHolder
import app.spot.load.LorbeVanSettingFragmentArgs

/**
 * S17
 */
class LorbeVanSettingFragment :
    BaseFragment(R.layout.fragment_set_s17_watching_spot_setting),
    LorbeVanView {

    /**
     * Owned by the parent fragment, so the device id and loaded spots survive while that parent
     * lives.
     */
    val lorbeVanViewModel: LorbeVanViewModel by viewModels(
        ownerProducer = { this.requireParentFragment() }
    )
    /**
     * Activity-scoped ShareData, despite the name; the same instance other fragments of the
     * activity receive.
     */
    val connectionViewModel: ShareData by activityViewModels<ShareData>()
    lateinit var presenter: LorbeVanPresenter

    /*
     * implement BaseFragment.
     */
    override fun isDeviceRegistration(): Boolean = true

    override fun clearFindViewByIdCache() {}

    /** The view of [id] on this screen. */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onArguments(bundle: Bundle) = with(LorbeVanSettingFragmentArgs.fromBundle(bundle)) {
        // Only the id is kept here; the spots themselves are loaded later in onResume.
        lorbeVanViewModel.deviceId = deviceId
    }

    override fun onResume() {
        super.onResume()

        // With no device id nothing is loaded and the view model keeps whatever spots it had.
        lorbeVanViewModel.deviceId?.also {
            // presenter is already set here because the fragment lifecycle runs onViewCreated
            // before onResume.
            presenter.loadSpots(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter = LorbeVanPresenter(
            requireContext(),
            lifecycleScope,
            this,
            LocationRepository(),
            OperationModeHolder(lifecycle, findNavController())
        )

        requireView().findViewById<MaterialButton>(R.id.btn_add_new_spot)?.also {
            // Each button gets a LorbeVanClickListener holding this fragment and its own index, 0
            // here and 1 below.
            it.setOnClickListener(LorbeVanClickListener(this, 0))
        }
        requireView().findViewById<MaterialButton>(R.id.btn_spot_area_help).also {
            it.setOnClickListener(LorbeVanClickListener(this, 1))
        }
    }

    /*
     * implement BaseFragment.
     */
    override fun resetToolbar() {
        super.resetToolbar()
        toolbar?.also {
            it.isVisible = true
            it.setTitle(R.string.SET_S17_2)
        }
    }

    override fun clearMenu(menu: Menu, inflater: MenuInflater) {
        super.clearMenu(menu, inflater)
        toolbar?.also {
            // The edit menu is added only when a toolbar exists, after the base class has cleared
            // the menu.
            inflater.inflate(R.menu.menu_edit, menu)
            menu.findItem(R.id.item_edit)?.also { item ->
                // 編集が可能なSpotが存在するかどうかで変化する
                val spot: Spot? = (lorbeVanViewModel.spots as List<Spot>?)?.firstOrNull { (it.spotId != 0L) and it.recommend.not() }
                // A spot qualifies only with a non-zero id that is not recommended. Example: spots
                // with ids 0 and 5, where 5 is recommended, give no match and the item is
                // disabled; adding a non-recommended spot with id 7 enables it. A null spots list
                // also disables it.
                item.isEnabled = (spot != null)
            }
            // Each clearMenu call replaces the toolbar's listener with this one.
            it.setOnMenuItemClickListener(::onSelected)
        }
    }

    /**
     * Returns true only for the edit item, telling the toolbar the click was handled; any other
     * item returns false.
     */
    private fun onSelected(item: MenuItem) = when (item.itemId) {
        R.id.item_edit -> {
            val destination = ActionTransitionToLorbeVanDelete(
                    lorbeVanViewModel.deviceId ?: -1L
                )
            findNavController().navigate(destination)
            true
        }
        else -> false
    }

    private fun onClickedAddNewButton() {
        // Runs SpotHelpLink on this fragment with index 1.
        SpotHelpLink(this, 1).invoke()
    }

    private fun onClickedHelpDialog() {
        // Runs SpotHelpLink on this fragment with index 0.
        SpotHelpLink(this, 0).invoke()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
