/*
 * Shows one device's push and mail notification settings, binds them to switches and buttons, and
 * forwards each user change to a NotificationSettingPresenter. The device and the settings
 * response arrive through onArguments and are held in the view model. Before binding,
 * onViewCreated may replace the response with one stored under "notification_setting" in the back
 * stack entry's saved state. Each switch handler writes its new value into the shared response
 * object and then passes that same object to the presenter. The notice switches and the voice
 * message rows are shown or hidden by device.isSpecialPlan and device.isNewGeneration.
 */
package jp.co.oblato.miteneGPS.function.set.s08

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial

import app.device.DeviceRepository

import app.fragment.BaseFragment

import app.settings.operationmode.OperationModeHolder
import app.notificationsetting.NotificationSwitchListener

import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.api.param.DeviceNotification

import navargs.toNotificationSettingArgs

import app.notificationsetting.NotificationSettingPresenter
import app.notifysetting.NotificationSettingView
import app.notifysetting.NotificationSettingViewModel

class NotificationSettingFragment : BaseFragment(R.layout.fragment_set_s08_notification_setting),
    NotificationSettingView {
    /**
     * Copies the navigation arguments into the view model. onViewCreated reads device and
     * notificationSetting back from there and binds no settings when either is null.
     */
    override fun onArguments(bundle: Bundle) {
        val args = bundle.toNotificationSettingArgs()
        settingViewModel.device = args.device
        settingViewModel.notificationSetting = args.response
    }

    /**
     * Scoped to this fragment through viewModels(), so its values outlive a recreation of the view
     * within the same fragment instance.
     */
    private val settingViewModel: NotificationSettingViewModel by viewModels()

    /**
     * Assigned in onViewCreated before any listener that uses it is attached; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: NotificationSettingPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new presenter is built on each view creation, tied to this fragment's lifecycleScope
        // and to this fragment as its view.
        presenter = NotificationSettingPresenter(
            context = requireContext(),
            scope = lifecycleScope,
            view = this,
            deviceRepository = DeviceRepository(),
            webRepository = OperationModeHolder(lifecycle, findNavController()),
        )

        // A value in the back stack entry's saved state replaces the argument response. The
        // synchronous get handles a value already present before binding, and the LiveData
        // observer handles values that arrive later.
        findNavController().currentBackStackEntry?.savedStateHandle?.run {
            get<DeviceNotification.Response>("notification_setting")?.let { settingViewModel.notificationSetting = it }
            getLiveData<DeviceNotification.Response>("notification_setting").observe(viewLifecycleOwner) { result ->
                settingViewModel.notificationSetting = result
                // Removing the key after handling makes each stored result apply once instead of
                // being delivered again on the next observation.
                remove<DeviceNotification.Response>("notification_setting")
            }
        }

        val device = settingViewModel.device
        val response = settingViewModel.notificationSetting
        // With no device or no response nothing below runs, so the switches keep their layout
        // defaults and get no listeners; only the description label is still set.
        if (device != null && response != null) {
            // 電池残量低下設定
            requireView().findViewById<SwitchMaterial>(R.id.swt_low_battery_push).apply {
                // The checked state is set before the change listener is attached further down, so
                // the initial value does not trigger a request.
                isChecked = response.pushNotification.lowBatteryNotification
            }
            // A null or empty spot list disables the spot button and greys its text and arrow. Its
            // click listener is still attached below, but a disabled button does not deliver
            // clicks.
            if (response.pushNotification.spotList.isNullOrEmpty()) {
                requireView().findViewById<MaterialButton>(R.id.btn_spot_notification_push).apply {
                    isEnabled = false
                    setTextColor(requireContext().getColor(R.color.text_tertiary))
                }
                requireView().findViewById<ImageView>(R.id.img_to_spot_notification_push).apply {
                    setImageResource(R.drawable.ic_next_tertiary)
                }
            }
            requireView().findViewById<SwitchMaterial>(R.id.swt_low_battery_mail).apply {
                isChecked = response.mailNotification.lowBatteryNotification
            }
            // Same rule as for push, applied to the mail spot list.
            if (response.mailNotification.spotList.isNullOrEmpty()) {
                requireView().findViewById<MaterialButton>(R.id.btn_spot_notification_mail).apply {
                    isEnabled = false
                    setTextColor(requireContext().getColor(R.color.text_tertiary))
                }
                requireView().findViewById<ImageView>(R.id.img_to_spot_notification_mail).apply {
                    setImageResource(R.drawable.ic_next_tertiary)
                }
            }
            requireView().findViewById<SwitchMaterial>(R.id.swt_low_battery_push)
                .setOnCheckedChangeListener { _, isChecked ->
                    if (response.pushNotification.lowBatteryNotification == isChecked) return@setOnCheckedChangeListener
                    // The guard above skips a change that matches the stored value, so only real
                    // toggles reach the presenter. The response is updated before the call, so the
                    // presenter receives the new value inside it.
                    response.pushNotification.lowBatteryNotification = isChecked
                    // The last argument tells the four switch handlers apart: 0 is push low
                    // battery, 1 is mail low battery, 2 is push notice and 3 is mail notice.
                    presenter.onNotificationSettingChanged(device.deviceId, response, NotificationSwitchListener(response, isChecked, this, 0))
                }
            requireView().findViewById<MaterialButton>(R.id.btn_spot_notification_push).setOnClickListener {
                // The spot and watch-range buttons both hand over the device and the shared
                // response, and isMail selects the push or the mail channel.
                presenter.onTortaTecClick(device, response, isMail = false)
            }
            requireView().findViewById<MaterialButton>(R.id.btn_watch_range_notification_push).setOnClickListener {
                presenter.onTelleNexNotificationClick(device, response, isMail = false)
            }
            requireView().findViewById<SwitchMaterial>(R.id.swt_low_battery_mail)
                .setOnCheckedChangeListener { _, isChecked ->
                    if (response.mailNotification.lowBatteryNotification == isChecked) return@setOnCheckedChangeListener
                    response.mailNotification.lowBatteryNotification = isChecked
                    presenter.onNotificationSettingChanged(device.deviceId, response, NotificationSwitchListener(response, isChecked, this, 1))
                }
            requireView().findViewById<MaterialButton>(R.id.btn_spot_notification_mail).setOnClickListener {
                presenter.onTortaTecClick(device, response, isMail = true)
            }
            requireView().findViewById<MaterialButton>(R.id.btn_watch_range_notification_mail).setOnClickListener {
                presenter.onTelleNexNotificationClick(device, response, isMail = true)
            }
            // Notice switches are shown and wired only for special-plan devices. Otherwise they
            // are set to GONE, so they take no layout space.
            if (device.isSpecialPlan) {
                requireView().findViewById<SwitchMaterial>(R.id.swt_notification_push).run {
                    visibility = View.VISIBLE
                    isChecked = response.pushNotification.noticeNotification
                    setOnCheckedChangeListener { _, isChecked ->
                        if (response.pushNotification.noticeNotification == isChecked) return@setOnCheckedChangeListener
                        response.pushNotification.noticeNotification = isChecked
                        // Inside run, this is the switch, so the fragment is passed with a
                        // labelled this.
                        presenter.onNotificationSettingChanged(device.deviceId, response, NotificationSwitchListener(response, isChecked, this@NotificationSettingFragment, 2))
                    }
                }
                requireView().findViewById<SwitchMaterial>(R.id.swt_notification_mail).run {
                    visibility = View.VISIBLE
                    isChecked = response.mailNotification.noticeNotification
                    setOnCheckedChangeListener { _, isChecked ->
                        if (response.mailNotification.noticeNotification == isChecked) return@setOnCheckedChangeListener
                        response.mailNotification.noticeNotification = isChecked
                        presenter.onNotificationSettingChanged(device.deviceId, response, NotificationSwitchListener(response, isChecked, this@NotificationSettingFragment, 3))
                    }
                }
            } else {
                requireView().findViewById<SwitchMaterial>(R.id.swt_notification_push).run {
                    visibility = View.GONE
                }
                requireView().findViewById<SwitchMaterial>(R.id.swt_notification_mail).run {
                    visibility = View.GONE
                }
            }
            // ボイスメッセージ設定
            if (device.isNewGeneration) {
                // For new-generation devices, the voice message button and arrow icon of each
                // channel are made visible, and the buttons are wired; otherwise all four views
                // are hidden.
                requireView().findViewById<MaterialButton>(R.id.btn_voice_message_notification_push).run {
                    setOnClickListener {
                        presenter.onVoiceMessageNotificationClick(device, response, isMail = false)
                    }
                    visibility = View.VISIBLE
                }
                requireView().findViewById<MaterialButton>(R.id.btn_voice_message_notification_mail).run {
                    setOnClickListener {
                        presenter.onVoiceMessageNotificationClick(device, response, isMail = true)
                    }
                    visibility = View.VISIBLE
                }
                requireView().findViewById<ImageView>(R.id.img_to_voice_message_notification_push).run {
                    visibility = View.VISIBLE
                }
                requireView().findViewById<ImageView>(R.id.img_to_voice_message_notification_mail).run {
                    visibility = View.VISIBLE
                }
            } else {
                requireView().findViewById<MaterialButton>(R.id.btn_voice_message_notification_push).run {
                    visibility = View.GONE
                }
                requireView().findViewById<MaterialButton>(R.id.btn_voice_message_notification_mail).run {
                    visibility = View.GONE
                }
                requireView().findViewById<ImageView>(R.id.img_to_voice_message_notification_push).run {
                    visibility = View.GONE
                }
                requireView().findViewById<ImageView>(R.id.img_to_voice_message_notification_mail).run {
                    visibility = View.GONE
                }
            }
        }
        // Set outside the null check, so the description appears even when no settings were bound.
        // The extra argument fills the string resource's format placeholder.
        requireView().findViewById<TextView>(R.id.label_description_2).run {
            text = getString(R.string.SET_S08_15_2, "web.example")
        }
    }

    /** This screen keeps no view cache, so there is nothing to clear. */
    override fun clearFindViewByIdCache() {}

    /**
     * Makes the toolbar visible with this screen's title. The block is skipped when the base class
     * has no toolbar.
     */
    override fun resetToolbar() {
        super.resetToolbar()
        toolbar?.run {
            visibility = View.VISIBLE
            setTitle(R.string.SET_S08_2)
        }
    }
}
