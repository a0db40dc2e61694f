/*
 * Shows the cancellation choices for the device passed in by arguments. onArguments stores the
 * device in the view model. onViewCreated builds the CancelConfirmDependencies presenter, fills in
 * the profile image, name and serial number, and then calls updateCancelSection. That method shows
 * or hides buttons by contract status: a cancelled contract gets the cancel-operation button
 * (listener index 1), while contracted states get the next-update button (index 0) only for credit
 * card. Both cases also show the cancel-now section (index 2). Any other status leaves the layout
 * as inflated. View lookups use a cache that onDestroyView clears.
 */
package jp.co.oblato.miteneGPS.function.set.s14

import app.settings.operationmode.LocationRepository
import app.settings.operationmode.OperationModeHolder
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import cancel.confirm.CancelClickListener
import cancel.confirm.CancelConfirmDependencies
import cancel.confirm.CancellationView
import cancel.confirm.DeviceViewModel
import app.geofence.ContractStatus
import app.device2.ShareData
import com.google.android.material.button.MaterialButton
import com.prolificinteractive.materialcalendarview.l_2
import java.text.SimpleDateFormat
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import cancel.confirm.CancellationConfirmFragmentArgs
import androidx.navigation.fragment.NavHostFragment
import app.fragment.BaseFragment

class CancellationConfirmFragment : BaseFragment(R.layout.fragment_set_s14_cancellation_confirm), CancellationView {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Maps a view id to the view found in the current hierarchy. The cache is valid only until
     * onDestroyView clears it.
     */
    val viewCache = mutableMapOf<Int, View>()

    /**
     * Lazy cache for non-null View lookups. Reuses the already-inflated view
     * (clearFindViewByIdCache() clears this cache in onDestroyView).
     */
    fun findCachedView(@IdRes id: Int): View? {
        // A hit returns at once. A miss with no view or an unknown id returns null and stores
        // nothing.
        viewCache[id]?.let { return it }
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    override fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    val deviceViewModel: DeviceViewModel by viewModels()
    val activityViewModel: ShareData by activityViewModels()

    fun updateCancelSection() {
        // Without a device, this returns before any visibility changes, so the buttons keep their
        // layout defaults.
        val device = deviceViewModel.device ?: return
        // Statuses other than the four listed reach the else branch, which changes no views and
        // does not call showCancelNowSection.
        when (device.contractStatus) {
            ContractStatus.Cancellation -> {
                (findCachedView(R.id.btn_cancel_next_update) as MaterialButton).visibility = View.GONE
                (findCachedView(R.id.btn_cancel_operation) as MaterialButton?)?.let {
                    it.visibility = View.VISIBLE
                    it.setOnClickListener(CancelClickListener(this, 1))
                }
                (findCachedView(R.id.label_description_cancel_next_update) as TextView?)?.let {
                    it.visibility = View.VISIBLE
                    // The date pattern comes from resource SET_S14_12. A null next-update date
                    // leaves the label's existing text in place.
                    deviceViewModel.device?.nextUpdateDate?.let { date ->
                        it.text = SimpleDateFormat(getString(R.string.SET_S14_12)).format(date)
                    }
                }
                showCancelNowSection()
            }
            ContractStatus.Contracted,
            ContractStatus.ContractedSettlementError,
            ContractStatus.ContractedSettlementProcess -> {
                val payType = device.payType
                (findCachedView(R.id.btn_cancel_operation) as MaterialButton?)?.visibility = View.GONE
                (findCachedView(R.id.btn_cancel_next_update) as MaterialButton?)?.let {
                    // Only credit-card payment gets the next-update click listener (index 0).
                    // Other pay types pass the button to l_2.q0 and attach no listener here.
                    if (payType == GpsDevice.PayType.CreditCard) {
                        l_2.L1(it)
                        it.setOnClickListener(CancelClickListener(this, 0))
                    } else {
                        l_2.q0(it)
                    }
                }
                (findCachedView(R.id.label_description_cancel_next_update) as TextView?)?.let {
                    // The description follows the same pay-type split as the button, so the two
                    // are always handled as a pair.
                    if (payType == GpsDevice.PayType.CreditCard) {
                        l_2.L1(it)
                        deviceViewModel.device?.nextUpdateDate?.let { date ->
                            it.text = SimpleDateFormat(getString(R.string.SET_S14_12)).format(date)
                        }
                    } else {
                        l_2.q0(it)
                    }
                }
                showCancelNowSection()
            }
            else -> {
                val message = "invalid status: ${deviceViewModel.device?.contractStatus?.name}"
            }
        }
    }

    /**
     * Both the cancellation branch and the contracted branch end here, so cancel-now is offered in
     * every status handled above.
     */
    fun showCancelNowSection() {
        (findCachedView(R.id.btn_cancel_now) as MaterialButton?)?.let {
            it.visibility = View.VISIBLE
            it.setOnClickListener(CancelClickListener(this, 2))
        }
        (findCachedView(R.id.label_description_cancel_now) as TextView?)?.visibility = View.VISIBLE
    }

    override fun onArguments(args: Bundle) {
        // updateCancelSection and the header both read this device, so it must be set before
        // onViewCreated runs.
        deviceViewModel.device = CancellationConfirmFragmentArgs.fromBundle(args).device
    }

    lateinit var presenter: CancelConfirmDependencies

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter is recreated for each view. The lateinit field throws if read before this
        // assignment.
        presenter = CancelConfirmDependencies(
            requireContext(),
            lifecycleScope,
            this,
            LocationRepository(),
            OperationModeHolder(lifecycle, NavHostFragment.findNavController(this))
        )

        // The header is filled only when there is a device. The profile image is loaded from the
        // absolute path of its file, parsed as a URI.
        deviceViewModel.device?.let {
            (findCachedView(R.id.img_profile) as ImageView).setImageURI(
                Uri.parse(it.getProfileImageFile(requireContext()).absolutePath)
            )
            (findCachedView(R.id.label_device_name) as TextView).text = it.name
            (findCachedView(R.id.label_serial_number) as TextView).text =
                getString(R.string.SET_S14_6, it.serialNumber)
        }

        // This runs after the header is filled, so both parts describe the same device.
        updateCancelSection()
    }
    override fun resetToolbar() {
        super.resetToolbar()
        toolbar?.let {
            it.visibility = View.VISIBLE
            it.setTitle(R.string.SET_S14_2)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is cleared after the base teardown so that views from the destroyed hierarchy
        // are not reused.
        clearFindViewByIdCache()
    }
}
