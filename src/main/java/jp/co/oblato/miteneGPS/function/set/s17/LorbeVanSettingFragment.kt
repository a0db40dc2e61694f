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
import ch.ShareData
import app.spot.load.LorbeVanViewModel
import app.spot.load.LorbeVanPresenter
import app.spot.load.LorbeVanSettingContract
import app.settings.operationmode.LocationRepository
import app.settings.operationmode.ServiceServer
import kc.LorbeVanSettingFragmentArgs

/**
 * S17
 */
class LorbeVanSettingFragment :
    BaseFragment(R.layout.fragment_set_s17_watching_spot_setting),
    LorbeVanSettingContract {

    /**
     * Shared with the parent fragment so the spot list and deviceId survive moving between S17
     * child screens.
     */
    private val viewModel: LorbeVanViewModel by viewModels(
        ownerProducer = { this.requireParentFragment() }
    )
    private val connectionViewModel: ShareData by activityViewModels<ShareData>()
    lateinit var presenter: LorbeVanPresenter

    /*
     * implement BaseFragment.
     */
    override val isDeviceRegistration: Boolean
        get() = true

    override fun onArguments(bundle: Bundle) = with(LorbeVanSettingFragmentArgs.fromBundle(bundle)) {
        viewModel.deviceId = deviceId
    }

    /**
     * Spots reload on every resume so edits made on the list or edit screens show up when
     * returning here.
     */
    override fun onResume() {
        super.onResume()

        // No request is made until onArguments has set a deviceId.
        viewModel.deviceId?.also {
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
            ServiceServer(lifecycle, findNavController())
        )

        requireView().findViewById<MaterialButton>(R.id.btn_add_new_spot)?.also {
            it.setOnClickListener { onClickedAddNewButton() }
        }
        requireView().findViewById<MaterialButton>(R.id.btn_spot_area_help).also {
            it.setOnClickListener { onClickedHelpDialog() }
        }
    }

    /*
     * implement BaseFragment.
     */
    override fun setupToolbar() {
        super.setupToolbar()
        toolbar?.also {
            it.isVisible = true
            it.setTitle(R.string.SET_S17_2)
        }
    }

    /**
     * Built when the menu is created, so enablement reflects the spots known at that moment.
     */
    override fun setupMenu(menu: Menu, inflater: MenuInflater) {
        super.setupMenu(menu, inflater)
        toolbar?.also {
            inflater.inflate(R.menu.menu_edit, menu)
            menu.findItem(R.id.item_edit)?.also { item ->
                // 編集が可能なSpotが存在するかどうかで変化する
                val spot: Spot? = viewModel.spots?.firstOrNull { (it.spotId != 0L) and it.recommend.not() }
                item.isEnabled = (spot != null)
            }
            it.setOnMenuItemClickListener(::onSelected)
        }
    }

    private fun onSelected(item: MenuItem) = when (item.itemId) {
        R.id.item_edit -> {
            val destination = LorbeVanSettingFragmentDirections
                .actionLorbeVanSettingFragmentToLorbeVanListFragment(
                    viewModel.deviceId ?: -1L
                )
            findNavController().navigate(destination)
            true
        }
        else -> false
    }

    private fun onClickedAddNewButton() {
        // The presenter decides whether adding is allowed before any dialog or navigation happens.
        presenter.validateDialog()
    }

    private fun onClickedHelpDialog() {
        val dialogFragment = LorbeVanHelpDialogFragment.newInstance()
        dialogFragment.show(this.parentFragmentManager, null)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
