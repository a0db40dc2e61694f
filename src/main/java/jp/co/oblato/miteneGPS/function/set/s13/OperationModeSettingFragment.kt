/*
 * Lets the user pick one of three operation modes for a device passed in by arguments, and shows
 * the choice as three radio buttons. onArguments puts the device and its mode into the view model.
 * onViewCreated then builds the OperationModeContext presenter, shows the stored mode without
 * animation, gives each mode button a click listener with its own index, and picks the power-off
 * label text from the device's plan flags. The toolbar shows a complete button whose click runs
 * MenuCompleteAction through acquireAndRun. View lookups go through a per-view cache that
 * onDestroyView clears, so a recreated view never gets views from the old one.
 */
package jp.co.oblato.miteneGPS.function.set.s13

import app.settings.operationmode.LocationRepository
import app.settings.operationmode.OperationModeClickListener
import app.settings.operationmode.OperationModeContext
import app.settings.operationmode.OperationModeHolder
import app.settings.operationmode.OperationModeView
import app.settings.operationmode.OperationModeViewModel
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.device2.ShareData
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice.OperationMode
import app.settings.operationmode.OperationModeArgs as DeviceArgsReader
import app.settings.operationmode.MenuCompleteAction
import androidx.navigation.fragment.findNavController
import app.fragment.BaseFragment

class OperationModeSettingFragment : BaseFragment(R.layout.fragment_set_s13_operation_mode_setting), OperationModeView {

    companion object {
        const val DEFAULT_VALUE = 0
    }


    /**
     * Maps a view id to the view found in the current hierarchy. Entries are valid only until
     * onDestroyView clears them.
     */
    val viewCache = mutableMapOf<Int, View>()

    override fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    /**
     * Lazy cache for non-null View lookups. Reuses the already-inflated view
     * (clearFindViewByIdCache() clears this cache in onDestroyView).
     */
    fun findCachedView(@IdRes id: Int): View? {
        // A hit returns at once. On a miss, null is returned and nothing is stored if there is no
        // view yet or the id is absent, so the cache never holds null.
        viewCache[id]?.let { return it }
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    fun setOperationMode(operationMode: OperationMode, isAnimation: Boolean) {
        // The view model holds the mode so the selection survives configuration changes, apart
        // from the radio buttons themselves.
        modeViewModel.mode = operationMode

        (findCachedView(R.id.img_high_freq_mode_checked) as MaterialRadioButton).apply {
            // When the mode is one of the three shown, exactly one radio is checked; any other
            // mode leaves all three unchecked.
            isChecked = operationMode == OperationMode.HighFreq
        }
        (findCachedView(R.id.img_power_save_mode_checked) as MaterialRadioButton).apply {
            isChecked = operationMode == OperationMode.PowerSaving
        }
        (findCachedView(R.id.img_power_off_mode_checked) as MaterialRadioButton).apply {
            isChecked = operationMode == OperationMode.PowerOff
        }

        // jumpDrawablesToCurrentState snaps the radios to their new state without the check
        // transition. The casts above throw if the view is gone, so this may be called only while
        // the view exists.
        if (!isAnimation) {
            (findCachedView(R.id.img_high_freq_mode_checked) as MaterialRadioButton).apply {
                jumpDrawablesToCurrentState()
            }
            (findCachedView(R.id.img_power_save_mode_checked) as MaterialRadioButton).apply {
                jumpDrawablesToCurrentState()
            }
            (findCachedView(R.id.img_power_off_mode_checked) as MaterialRadioButton).apply {
                jumpDrawablesToCurrentState()
            }
        }
    }

    val modeViewModel: OperationModeViewModel by viewModels()
    val shareData: ShareData by activityViewModels()
    override fun onArguments(args: Bundle) {
        // Each time arguments are read, the mode is reset to the device's stored mode, replacing
        // any selection the view model held.
        DeviceArgsReader.fromBundle(args).let { reader ->
            modeViewModel.device = reader.device
            modeViewModel.mode = reader.device.mode
        }
    }

    lateinit var presenter: OperationModeContext

    override fun isDeviceRegistration(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter is rebuilt for every view and bound to lifecycleScope and this view.
        // Reading the lateinit field before this point throws.
        presenter = OperationModeContext(
            requireContext(),
            lifecycleScope,
            this,
            LocationRepository(),
            OperationModeHolder(lifecycle, findNavController())
        )

        // The stored mode is restored before the listeners are attached, and with isAnimation
        // false, so the screen opens already in its final state.
        setOperationMode(modeViewModel.mode, isAnimation = false)

        (findCachedView(R.id.btn_high_freq_mode) as MaterialButton).apply {
            // The index tells the shared listener class which button was pressed: 0 for high
            // frequency, 1 for power save, 2 for power off.
            setOnClickListener(OperationModeClickListener(this@OperationModeSettingFragment, 0))
        }
        (findCachedView(R.id.btn_power_save_mode) as MaterialButton).apply {
            setOnClickListener(OperationModeClickListener(this@OperationModeSettingFragment, 1))
        }
        (findCachedView(R.id.btn_power_off_mode) as MaterialButton).apply {
            setOnClickListener(OperationModeClickListener(this@OperationModeSettingFragment, 2))
        }
        (findCachedView(R.id.label_power_off_mode) as TextView).apply {
            text = this@OperationModeSettingFragment.resources.getString(
                if (modeViewModel.device?.isSpecialPlan == true) {
                    R.string.SET_S13_10_2_2
                } else if (modeViewModel.device?.isNewGeneration == true) {
                    R.string.SET_S13_10_2_3
                } else {
                    R.string.SET_S13_10_2_1
                }
            )
        }
    }

    override fun resetToolbar() {
        super.resetToolbar()
        toolbar?.let {
            it.visibility = View.VISIBLE
            it.setTitle(R.string.SET_S13_2)
        }
    }

    override fun clearMenu(menu: Menu, inflater: MenuInflater) {
        // With no device, this returns before super.clearMenu, so the base class does nothing and
        // no complete button appears.
        val device = modeViewModel.device ?: return
        super.clearMenu(menu, inflater)

        toolbar?.let {
            inflater.inflate(R.menu.menu_complete_button, menu)
            it.setOnMenuItemClickListener { item ->
                acquireAndRun(200L, MenuCompleteAction(item, device, this))
                true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is cleared after the base teardown so that no destroyed view stays reachable.
        clearFindViewByIdCache()
    }
}
