package jp.co.oblato.miteneGPS.function.set.s43

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.fragment.BaseFragment
import com.google.android.material.switchmaterial.SwitchMaterial
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.api.param.sub.Notification
import app.settings.operationmode.LocationRepository
import app.settings.operationmode.OperationModeHolder
import voicemessage.VoiceMessageNotificationSettingFragmentArgs
import app.notification.setting.VoiceMessageNotificationSettingPresenter
import app.notification.setting.VoiceMessageNotificationSettingViewModel
import app.notification.setting.VoiceMessageView

/**
 * Settings screen with two switches for voice message notifications, one for received messages and
 * one for played messages, on the mail or push channel.
 */
class VoiceMessageNotificationSettingFragment :
    BaseFragment(R.layout.fragment_set_s43_voice_message_notification_setting), VoiceMessageView {
    private val viewModel: VoiceMessageNotificationSettingViewModel by viewModels()
    private lateinit var presenter: VoiceMessageNotificationSettingPresenter

    override fun onArguments(arguments: Bundle?) {
        arguments.let {
            val args =
                VoiceMessageNotificationSettingFragmentArgs.fromBundle(it)
            viewModel.device = args.device
            viewModel.enabled = args.isMail
            viewModel.notificationSetting = args.notificationSetting
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val scope = lifecycleScope
        val locationRepository = LocationRepository()
        val modeHolder = OperationModeHolder(lifecycle, findNavController())
        val mailKeyRepository = LocationRepository()

        presenter = VoiceMessageNotificationSettingPresenter(
            context,
            scope,
            this,
            locationRepository,
            mailKeyRepository
        )

        // Without a notificationSetting, both switches keep their layout defaults and get no
        // listeners, so nothing can be sent.
        viewModel.notificationSetting?.let { response ->
            val voiceRec: Notification.VoiceNotification? = if (viewModel.enabled) {
                response.mailNotification.voiceMessageNotification
            } else {
                response.pushNotification.voiceMessageNotification
            }
            // If the chosen channel has no voice message block, this switch gets no listener and
            // its changes are not sent.
            if (voiceRec != null) {
                // The checked state is set before the listener is attached, so showing the stored
                // value does not trigger an update.
                requireView().findViewById<SwitchMaterial>(R.id.swt_voice_message_on_receive).isChecked =
                    voiceRec.receivedMessage
                requireView().findViewById<SwitchMaterial>(R.id.swt_voice_message_on_receive)
                    .setOnCheckedChangeListener { view, isChecked ->
                        voiceRec.receivedMessage = isChecked
                        presenter.updateDevice(response)
                    }
            }
            // This picks the same block as voiceRec, so both switches edit one VoiceNotification
            // object and each update includes both flags.
            val voicePlay: Notification.VoiceNotification? = if (viewModel.enabled) {
                response.mailNotification.voiceMessageNotification
            } else {
                response.pushNotification.voiceMessageNotification
            }
            if (voicePlay != null) {
                requireView().findViewById<SwitchMaterial>(R.id.swt_voice_message_on_play).isChecked =
                    voicePlay.playedMessage
                requireView().findViewById<SwitchMaterial>(R.id.swt_voice_message_on_play)
                    .setOnCheckedChangeListener { v, isChecked ->
                        voicePlay.playedMessage = isChecked
                        presenter.updateDevice(response)
                    }
            }
        }
    }

    override fun resetToolbar() {
        super.resetToolbar()
        getToolbar()?.apply {
            visibility = View.VISIBLE
            setTitle(R.string.SET_S43_2)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
