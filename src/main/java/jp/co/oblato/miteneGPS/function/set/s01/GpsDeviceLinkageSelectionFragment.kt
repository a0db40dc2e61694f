package jp.co.oblato.miteneGPS.function.set.s01

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import args.GpsDeviceLinkageSelectionFragmentArgs
import app.fragment.BaseFragment
import com.google.android.material.card.MaterialCardView
import jp.co.oblato.miteneGPS.R
import linkage.LinkageClickListener
import linkage.LinkageSelectionPresenter
import linkage.LinkageSelectionView
import linkage.LinkageViewModel
import listeners.MenuClickListener
import app.settings.operationmode.LocationRepository
import app.settings.operationmode.OperationModeHolder
import shared.ShareData

/**
 * GPSデバイス連携選択画面
 */
class GpsDeviceLinkageSelectionFragment
    : BaseFragment(R.layout.fragment_set_s01_gps_device_linkage_selection), LinkageSelectionView {

    lateinit var presenter: LinkageSelectionPresenter

    private val linkageViewModel: LinkageViewModel by viewModels()
    private val deviceViewModel: ShareData by activityViewModels()

    override fun onArguments(bundle: Bundle) {
        val cancellationArgsReader = GpsDeviceLinkageSelectionFragmentArgs.fromBundle(bundle)
        // Read before the view exists so that resetToolbar and isDeviceRegistration see the
        // registration flag from the navigation arguments.
        linkageViewModel.isRegistration = cancellationArgsReader.isDeviceRegistration
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is rebuilt on every view creation because it holds this view's lifecycle
        // scope and nav controller.
        presenter = LinkageSelectionPresenter(
            requireContext(),
            lifecycleScope,
            this,
            LocationRepository(),
            OperationModeHolder(lifecycle, findNavController())
        )
        requireView().findViewById<MaterialCardView>(R.id.btn_device_add)
            .apply {
                // All three cards share one listener type. The number tells it which card was
                // tapped: 0 add device, 1 join as watcher, 2 purchase.
                setOnClickListener(LinkageClickListener(this@GpsDeviceLinkageSelectionFragment, 0))
            }
        requireView().findViewById<MaterialCardView>(R.id.btn_watcher_join)
            .apply {
                setOnClickListener(LinkageClickListener(this@GpsDeviceLinkageSelectionFragment, 1))
            }
        requireView().findViewById<MaterialCardView>(R.id.btn_device_purchase)
            .apply {
                setOnClickListener(LinkageClickListener(this@GpsDeviceLinkageSelectionFragment, 2))
            }
    }

    override fun resetToolbar() {
        super.resetToolbar()
        toolbar?.apply {
            visibility = View.VISIBLE
            setTitle(R.string.SET_S01_2)
            // During registration no up icon is shown, so the toolbar offers only the skip menu
            // item.
            if (linkageViewModel.isRegistration) {
                navigationIcon = null
            }
        }
    }

    override fun clearMenu(menu: Menu, menuInflater: MenuInflater) {
        super.clearMenu(menu, menuInflater)
        toolbar?.apply {
            // Inflated after super.clearMenu, so the skip button is added to the menu the base
            // class has just reset.
            menuInflater.inflate(R.menu.menu_skip_button, menu)
            setOnMenuItemClickListener(MenuClickListener(27, this@GpsDeviceLinkageSelectionFragment))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun isDeviceRegistration(): Boolean {
        return linkageViewModel.isRegistration
    }

    companion object {
        const val DEFAULT_VALUE = 0

    }

}
