/*
 * Shows and edits the settings of one GPS device. onArguments puts the device into the view model,
 * both as a field and under the key "device" in the view model's SavedStateHandle. onViewCreated
 * builds the presenter and watches four keys in this destination's back-stack SavedStateHandle, so
 * values written there update the screen. It then fills labels from the device and shows, hides or
 * disables controls according to the device's authority, generation and plan. Most buttons forward
 * their clicks to the presenter; the notification-function button does so only for owners.
 * showIconColor maps the device's icon color to a label and a swatch.
 */
package jp.co.oblato.miteneGPS.function.set.s06

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import app.device.DeviceRepository
import app.settings.operationmode.OperationModeHolder
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.Observer
import androidx.core.content.res.ResourcesCompat
import app.fragment.BaseFragment
import app.gps.task.DeviceSettingView as GpsIndividualView
import app.gps.task.PresenterContext as DeviceFollowerPresenter
import app.gps.task.DeviceViewModel as DayViewModel
import app.gps.task.GpsIndividualSettingArgs as GpsIndividualSettingFragmentArgs
import app.gps.task.DeviceSettingObserver
import app.gps.task.onClick
import app.geofence.DeviceLocation
import app.device2.ShareData as SharedViewModel
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import java.io.File

class GpsIndividualSettingFragment :
    BaseFragment(R.layout.fragment_set_s06_gps_individual_setting),
    GpsIndividualView {

    /**
     * Fragment-scoped; its device field is what onViewCreated renders.
     */
    val settingViewModel by viewModels<DayViewModel>()
    val sharedViewModel by activityViewModels<SharedViewModel>()

    // Bundleから受け取ったGPS端末データをセット
    override fun onArguments(bundle: Bundle) {
        val args = GpsIndividualSettingFragmentArgs.fromBundle(bundle)
        settingViewModel.device = args.device
        // This handle belongs to the view model and is separate from the back-stack entry's handle
        // observed in onViewCreated.
        settingViewModel.savedStateHandle["device"] = args.device
    }

    lateinit var presenter: DeviceFollowerPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt on each view creation and bound to the fragment's lifecycleScope.
        presenter = DeviceFollowerPresenter(requireContext(), lifecycleScope, this, DeviceRepository(), OperationModeHolder(lifecycle, findNavController()))
        // currentBackStackEntry is this destination's entry; if there is none, no keys are
        // observed. The observers follow viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again on recreation.
        findNavController().currentBackStackEntry?.savedStateHandle?.let {
            // Each DeviceSettingObserver gets the handle, this view and a number from 0 to 3,
            // given in the order the keys are listed.
            it.getLiveData<GpsDevice?>("device").observe(viewLifecycleOwner, Observer(DeviceSettingObserver(it, this, 0)))
            it.getLiveData<GpsDevice.OperationMode?>("operation_mode").observe(viewLifecycleOwner, Observer(DeviceSettingObserver(it, this, 1)))
            it.getLiveData<Boolean?>("weak_wifi_exclusion").observe(viewLifecycleOwner, Observer(DeviceSettingObserver(it, this, 2)))
            it.getLiveData<Int?>("notification_function").observe(viewLifecycleOwner, Observer(DeviceSettingObserver(it, this, 3)))
        }
        // If the device is null, the labels keep their layout values and only the click listeners
        // below are attached.
        val device = settingViewModel.device
        if (device != null) {
            requireView().findViewById<TextView?>(R.id.label_device_name)?.let { it.text = device.name }
            // The serial number is placed into the SET_S06_7 format string.
            requireView().findViewById<TextView?>(R.id.label_serial_number)?.let { it.text = getString(R.string.SET_S06_7, device.serialNumber) }
            // If the mode has no shortNameRes, the text is set to null and the label shows
            // nothing.
            requireView().findViewById<TextView?>(R.id.label_operation_mode)?.let { it.text = device.mode.shortNameRes?.let { res -> getString(res) } }
            // PositionContinuously is shown in red; every other mode uses text_secondary, resolved
            // with no theme.
            requireView().findViewById<TextView?>(R.id.label_operation_mode)?.let { it.setTextColor(if (device.mode == GpsDevice.OperationMode.PositionContinuously) Color.RED else ResourcesCompat.getColor(resources, R.color.text_secondary, null)) }
            // Only the value 1 selects SET_S06_18_3_1; any other value, such as 0 or 2, selects
            // SET_S06_18_3_2.
            requireView().findViewById<TextView?>(R.id.label_notification_function)?.let { it.text = resources.getString(if (device.noticeButtonSetting == 1) R.string.SET_S06_18_3_1 else R.string.SET_S06_18_3_2) }
            // The picture is read from "<deviceId>.png" in the app's external "profile" directory;
            // for example, deviceId 42 gives .../profile/42.png.
            requireView().findViewById<ImageView>(R.id.img_profile).setImageURI(Uri.parse(File(
                requireContext().getExternalFilesDir("profile"),
                "${device.deviceId}.png").absolutePath))
            // オーナー以外はボタンの表示を制御
            if (device.authority != GpsDevice.Authority.Owner) {
                // The operation-mode button below is disabled rather than hidden, so non-owners
                // still see the mode row but cannot open it.
                requireView().findViewById<MaterialButton>(R.id.btn_change_profile).visibility = View.GONE
                requireView().findViewById<MaterialButton>(R.id.btn_watching_spot_setting).visibility = View.GONE
                requireView().findViewById<MaterialButton>(R.id.btn_watch_range_setting).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.img_to_watching_spot_setting).visibility = View.GONE
                requireView().findViewById<MaterialButton>(R.id.btn_operation_mode_setting).isEnabled = false
                requireView().findViewById<ImageView>(R.id.img_to_operation_mode_setting).visibility = View.GONE
                requireView().findViewById<MaterialButton>(R.id.btn_adjust_location_accuracy).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.img_to_adjust_location_accuracy).visibility = View.GONE
            }
            // 新世代プラン変更を表示・非表示
            if (!device.isNewGeneration || device.authority != GpsDevice.Authority.Owner) {
                requireView().findViewById<MaterialButton>(R.id.btn_plan_change).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.img_plan_change).visibility = View.GONE
            } else {
                requireView().findViewById<MaterialButton>(R.id.btn_plan_change).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.img_plan_change).visibility = View.VISIBLE
            }
            showIconColor(device.iconColor)
            // Owners and everyone else get different disconnect labels; both go through the same
            // click listener.
            requireView().findViewById<MaterialButton>(R.id.btn_disconnect)
                .setText(if (device.authority == GpsDevice.Authority.Owner)
                    R.string.SET_S06_13_2_2
                else
                    R.string.SET_S06_13_2_1)
        }
        // Lookups written with ? skip a missing view. The non-null lookups, such as
        // btn_watcher_setting, btn_plan_change and btn_disconnect, need their views to exist in
        // the layout.
        requireView().findViewById<MaterialButton?>(R.id.btn_change_profile)?.setOnClickListener { presenter.onClick(v = it) }
        requireView().findViewById<MaterialButton?>(R.id.btn_watching_spot_setting)?.setOnClickListener { presenter.onClick(v = it) }
        requireView().findViewById<MaterialButton?>(R.id.btn_watch_range_setting)?.setOnClickListener { presenter.onClick(v = it) }
        requireView().findViewById<MaterialButton?>(R.id.btn_operation_mode_setting)?.setOnClickListener { presenter.onClick(v = it) }
        requireView().findViewById<MaterialButton?>(R.id.btn_notification_setting)?.setOnClickListener { presenter.onClick(v = it) }
        requireView().findViewById<MaterialButton>(R.id.btn_watcher_setting).setOnClickListener { presenter.onClick(v = it) }
        requireView().findViewById<MaterialButton?>(R.id.btn_select_icon_color)?.setOnClickListener { presenter.onClick(v = it) }
        requireView().findViewById<MaterialButton?>(R.id.btn_adjust_location_accuracy)?.setOnClickListener { presenter.onClick(v = it) }
        requireView().findViewById<MaterialButton>(R.id.btn_plan_change).setOnClickListener { presenter.onClick(v = it) }
        requireView().findViewById<MaterialButton>(R.id.btn_disconnect).setOnClickListener {

            presenter.onClick(v = it) }
        // The notification-function row shows only for special-plan devices. For non-special plans
        // the button, label and arrow are all hidden.
        settingViewModel.device?.let {
            if (!it.isSpecialPlan) {
                requireView().findViewById<MaterialButton>(R.id.btn_notification_function_setting)
                    .visibility = View.GONE
                requireView().findViewById<TextView>(R.id.label_notification_function).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.img_to_notification_function_setting).visibility = View.GONE
            } else {
                // In this branch label_notification_function keeps whatever visibility the layout
                // gives it; only the button and the arrow are set here.
                requireView().findViewById<MaterialButton>(R.id.btn_notification_function_setting)
                    .visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.img_to_notification_function_setting)
                    .visibility = View.VISIBLE
                // 見守り者の場合はボタンアクション無効
                if (it.authority == GpsDevice.Authority.Owner) {
                    // This button passes the device captured at view creation, so later updates
                    // delivered through the observed keys do not change the device sent here.
                    requireView().findViewById<MaterialButton>(R.id.btn_notification_function_setting)
                        .setOnClickListener { button ->
                            presenter.onClick(button, it)
                        }
                } else {
                    // Non-owners see the button disabled, with its arrow hidden.
                    requireView().findViewById<ImageView>(R.id.img_to_notification_function_setting).visibility = View.GONE
                    requireView().findViewById<MaterialButton>(R.id.btn_notification_function_setting)
                        .isEnabled = false
                }
            }
        }
    }

    /**
     * Each of the six named colors sets its own label and drawable; for example, Orange gives
     * SET_S06_15_3_5 and ic_color_orange. Any other value falls back to the Green label and
     * swatch.
     */
    fun showIconColor(iconColor: DeviceLocation) {
        when (iconColor) {
            DeviceLocation.Green -> {
                requireView().findViewById<TextView>(R.id.label_icon_color).setText(R.string.SET_S06_15_3_1)
                requireView().findViewById<ImageView>(R.id.img_icon_color).setImageResource(R.drawable.ic_color_green)
            }
            DeviceLocation.Yellow -> {
                requireView().findViewById<TextView>(R.id.label_icon_color).setText(R.string.SET_S06_15_3_2)
                requireView().findViewById<ImageView>(R.id.img_icon_color).setImageResource(R.drawable.ic_color_yellow)
            }
            DeviceLocation.Purple -> {
                requireView().findViewById<TextView>(R.id.label_icon_color).setText(R.string.SET_S06_15_3_3)
                requireView().findViewById<ImageView>(R.id.img_icon_color).setImageResource(R.drawable.ic_color_purple)
            }
            DeviceLocation.Blue -> {
                requireView().findViewById<TextView>(R.id.label_icon_color).setText(R.string.SET_S06_15_3_4)
                requireView().findViewById<ImageView>(R.id.img_icon_color).setImageResource(R.drawable.ic_color_blue)
            }
            DeviceLocation.Orange -> {
                requireView().findViewById<TextView>(R.id.label_icon_color).setText(R.string.SET_S06_15_3_5)
                requireView().findViewById<ImageView>(R.id.img_icon_color).setImageResource(R.drawable.ic_color_orange)
            }
            DeviceLocation.Pink -> {
                requireView().findViewById<TextView>(R.id.label_icon_color).setText(R.string.SET_S06_15_3_6)
                requireView().findViewById<ImageView>(R.id.img_icon_color).setImageResource(R.drawable.ic_color_pink)
            }
            else -> {
                requireView().findViewById<TextView>(R.id.label_icon_color).setText(R.string.SET_S06_15_3_1)
                requireView().findViewById<ImageView>(R.id.img_icon_color).setImageResource(R.drawable.ic_color_green)
            }
        }
    }

    override fun resetToolbar() {
        super.resetToolbar()
        toolbar?.let {
            it.visibility = View.VISIBLE
            it.setTitle(R.string.SET_S06_2)
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        clearFindViewByIdCache()
    }

    override fun clearFindViewByIdCache() {}

    /**
     * Looks the view up again on every call; returns null when the fragment has no view.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
