/*
 * Shows a confirmation screen before disconnecting one device. The device arrives in the
 * navigation arguments and is stored in a DeviceViewModel that belongs to the parent fragment.
 * onViewCreated then fills the profile image, name, serial number and note from that device, and
 * wires the button to a DeviceConnectionPresenter. The presenter is lateinit and is assigned only
 * in onViewCreated, so it must not be used before the view exists.
 */
package jp.co.oblato.miteneGPS.function.set.s16

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import jp.co.oblato.miteneGPS.R
import app.fragment.BaseFragment
import app.device2.ShareData
import app.device.follow.DeviceViewModel
import app.device.follow.DeviceConnectionPresenter
import app.device.follow.DisconnectConfirmContract
import app.settings.operationmode.LocationRepository
import app.settings.operationmode.OperationModeHolder as ServiceServer
import app.device.follow.DisconnectConfirmFragmentArgs

/**
 * S16
 */
class DisconnectConfirmFragment :
    BaseFragment(R.layout.fragment_set_s16_disconnect_confirm),
    DisconnectConfirmContract {

    /**
     * Owned by the parent fragment, so the device set in onArguments outlives this fragment and is
     * shared with that parent's other children; requireParentFragment throws if there is no
     * parent.
     */
    val deviceViewModel: DeviceViewModel by viewModels<DeviceViewModel>(
        ownerProducer = { this.requireParentFragment() }
    )
    /**
     * Activity-scoped, so this is the same ShareData instance that other fragments of the hosting
     * activity get.
     */
    val shareData: ShareData by activityViewModels<ShareData>()
    lateinit var presenter: DeviceConnectionPresenter

    /**
     * Runs before onViewCreated, so the views below can read deviceViewModel.device; a null device
     * leaves image and labels blank.
     */
    override fun onArguments(bundle: Bundle) = with(DisconnectConfirmFragmentArgs.fromBundle(bundle)) {
        deviceViewModel.device = device
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new presenter is built each time the view is created, with this fragment passed as its
        // DisconnectConfirmContract.
        presenter = DeviceConnectionPresenter(
            requireContext(),
            lifecycleScope,
            this,
            LocationRepository(),
            ServiceServer(lifecycle, findNavController())
        )

        requireView().findViewById<ImageView>(R.id.img_profile)?.also {
            // A missing device or profile file yields a null path, which leaves the image blank.
            it.setImageURI(deviceViewModel.device?.getProfileImageFile(requireContext())?.absolutePath?.let { path -> Uri.parse(path) })
        }
        requireView().findViewById<TextView>(R.id.label_device_name)?.also {
            // A null device sets null text, which a TextView shows as empty.
            it.text = deviceViewModel.device?.name
        }
        requireView().findViewById<TextView>(R.id.label_serial_number)?.also {
            // The serial number is passed as a format argument of SET_S16_6; with no device that
            // argument is null.
            it.text = getString(R.string.SET_S16_6, deviceViewModel.device?.serialNumber)
        }
        requireView().findViewById<TextView>(R.id.label_note)?.also {
            it.text = getString(R.string.SET_S16_8, deviceViewModel.device?.name)
        }

        requireView().findViewById<MaterialButton>(R.id.btn_disconnect).also {
            // Each tap goes straight to the presenter, which is already assigned because this
            // listener is set after it.
            it.setOnClickListener { presenter.disconnect() }
        }
    }

    /*
     * implement BaseFragment.
     */
    override fun resetToolbar() {
        // The base reset runs first, then this screen shows the toolbar and sets its title; with
        // no toolbar nothing happens.
        super.resetToolbar()
        toolbar?.also {
            it.isVisible = true
            it.setTitle(R.string.SET_S16_2)
        }
    }

    override fun clearFindViewByIdCache() {}

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
