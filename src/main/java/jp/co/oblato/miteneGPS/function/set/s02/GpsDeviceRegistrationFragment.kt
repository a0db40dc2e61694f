/*
 * Shows the screen where the user enters a GPS device ID to register it. onViewCreated builds a
 * DeviceOwnerJudgeContext presenter with this fragment as its SettingView. It then attaches a text
 * watcher and an all-caps filter to the ID field and a click listener to the help button. When the
 * menu is built, the complete item is kept in completeMenuItem and starts enabled only if the ID
 * field is not empty. showDeviceIdError either shows a message on the ID field and disables that
 * item, or clears the message when given null.
 */
package jp.co.oblato.miteneGPS.function.set.s02

import android.os.Bundle
import android.text.InputFilter
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.u2_2
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.fragment.BaseFragment
import com.amplifyframework.devmenu.a_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.device.DeviceRepository
import jp.co.oblato.miteneGPS.R
import listeners.MenuClickListener
import app.settings.operationmode.OperationModeHolder
import gps.registration.DeviceOwnerJudgeContext
import gps.registration.SettingView
import app.device2.ShareData

/**
 * GPS連携設定画面
 */
class GpsDeviceRegistrationFragment : BaseFragment(R.layout.fragment_set_s02_gps_device_registration), SettingView {

    /**
     * Assigned in onViewCreated; because it is lateinit, any use before that throws.
     */
    lateinit var presenter: DeviceOwnerJudgeContext
    /**
     * Stays null until clearMenu inflates the menu, which is why every toggle of it uses a safe
     * call.
     */
    var completeMenuItem: MenuItem? = null

    val viewModel4: ShareData by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = DeviceOwnerJudgeContext(
            requireContext(),
            lifecycleScope,
            this,
            DeviceRepository(),
            OperationModeHolder(lifecycle, findNavController())
        )

        // Touching the screen hides the keyboard; set up before the input listeners below are
        // attached.
        hideKeyboardOnTouch()

        // The lookup is typed nullable, so if the layout lacks the ID field this whole block is
        // skipped without an exception.
        requireView().findViewById<TextInputEditText?>(R.id.input_device_id)?.apply {
            addTextChangedListener(
                u2_2(2, this@GpsDeviceRegistrationFragment))

            // Appends to the existing filters instead of replacing them, so filters already on the
            // field are kept; typed letters become upper case, e.g. "ab12" is stored as "AB12".
            filters += InputFilter.AllCaps()
        }

        requireView().findViewById<MaterialButton>(R.id.btn_cooperation_help)
            .apply {
                setOnClickListener(
                    a_2(9, this@GpsDeviceRegistrationFragment))
            }

    }

    override fun resetToolbar() {
        super.resetToolbar()
        toolbar?.apply {
            visibility = View.VISIBLE
            setTitle(R.string.SET_S02_2)
        }
    }

    override fun clearMenu(menu: Menu, menuInflater: MenuInflater) {
        super.clearMenu(menu, menuInflater)
        toolbar?.apply {
            menuInflater.inflate(R.menu.menu_complete_button, menu)
            val item = menu.getItem(0)
            completeMenuItem = item
            setOnMenuItemClickListener(MenuClickListener(28, this@GpsDeviceRegistrationFragment))
        }
        // Reads the field while the menu is being built so the complete item starts in the right
        // state; a null text counts as empty, which leaves the item disabled.
        val deviceId = requireView().findViewById<TextInputEditText>(
            R.id.input_device_id).text?.toString() ?: ""
        completeMenuItem?.isEnabled = deviceId.isNotEmpty()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** This screen keeps no view cache, so there is nothing to clear. */
    override fun clearFindViewByIdCache() {}

    /**
     * Passing null clears only the error text and does not change the complete item, so the item
     * stays disabled until something re-enables it.
     */
    fun showDeviceIdError(messageId: Int?) {
        if (messageId == null) {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_device_id).error =
                null
            return
        }
        requireView().findViewById<TextInputLayout>(R.id.input_layout_device_id).error =
            getString(messageId)
        // Keeps an ID that is already shown as invalid from being submitted while the error is
        // visible.
        completeMenuItem?.isEnabled = false
    }

    companion object {
        const val DEFAULT_VALUE = 0

    }

}
