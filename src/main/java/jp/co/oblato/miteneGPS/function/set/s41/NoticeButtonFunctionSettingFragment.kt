/*
 * Shows a single switch that turns a device's notice button setting on or off and sends each
 * change through a controller. The device comes from the navigation arguments and is kept in a
 * view model scoped to this fragment. Once the view exists, the controller is built from the
 * context, the lifecycle scope, this fragment as its view, a location repository and an
 * operation-mode holder. The switch is then set from the device's stored value before its change
 * listener is attached. The system back button and the toolbar's navigation icon both navigate up.
 */
package jp.co.oblato.miteneGPS.function.set.s41

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.fragment.BaseFragment
import com.google.android.material.switchmaterial.SwitchMaterial
import jp.co.oblato.miteneGPS.R
import app.device.update.NoticeButtonController
import noticebutton.NoticeButtonFunctionSettingFragmentArgs
import noticebutton.NoticeButtonView
import app.device.update.NoticeButtonViewModel
import app.settings.operationmode.LocationRepository
import app.settings.operationmode.OperationModeHolder
import app.device2.ShareData

class NoticeButtonFunctionSettingFragment : BaseFragment(R.layout.fragment_set_s41_notice_button_function_setting), NoticeButtonView {

    private val noticeViewModel: NoticeButtonViewModel by viewModels()

    private val deviceViewModel: ShareData by activityViewModels()

    /**
     * Built in onViewCreated before the switch listener is attached, so it is set before any
     * toggle can reach it.
     */
    private lateinit var controller: NoticeButtonController

    /**
     * Stores the device taken from the generated argument class. If the device is null, the switch
     * keeps its layout default and toggles send nothing.
     */
    override fun onArguments(arguments: Bundle) {

        arguments.let {
            val args = NoticeButtonFunctionSettingFragmentArgs.fromBundle(it)
            noticeViewModel.device = args.device
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val scope = lifecycleScope
        val locationRepository = LocationRepository()
        val lifecycle = lifecycle
        val modeHolder = OperationModeHolder(lifecycle, findNavController())
        controller = NoticeButtonController(context, scope, this, locationRepository, modeHolder)

        // The switch is on only when the stored value is exactly 1. Any other value, such as 0 or
        // 2, shows it as off.
        noticeViewModel.device?.let {
            requireView().findViewById<SwitchMaterial>(R.id.swt_notification_function).isChecked =
                it.noticeButtonSetting == 1
        }

        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and does not pile up if the view is created again.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        // The listener is attached after the initial isChecked is set, so loading the stored value
        // does not send an update.
        requireView().findViewById<SwitchMaterial>(R.id.swt_notification_function).setOnCheckedChangeListener { _, isChecked ->
            // Push the new notice button setting for the current device
            noticeViewModel.device?.let {
                controller.updateDevice(it, isChecked)
            }
        }
    }

    override fun resetToolbar() {
        super.resetToolbar()
        toolbar?.apply {
            visibility = View.VISIBLE
            setTitle(R.string.SET_S41_2)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun clearFindViewByIdCache() {}
}
