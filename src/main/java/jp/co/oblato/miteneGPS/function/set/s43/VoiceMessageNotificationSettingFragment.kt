/*
 * Shows two switches for voice message notifications, one for when a message is received and one
 * for when it is played. The navigation arguments give the device, an isMail flag (stored as
 * enabled) and the current notification settings. The enabled flag picks the mail or the push
 * branch of those settings. Each switch is set from that branch's voice record and then gets a
 * VoiceNotificationSwitchListener. The listener receives this fragment, the record, the full
 * settings response and an index of 0 for receive or 1 for play. A presenter is also built from
 * the context, the lifecycle scope, this fragment and two repositories.
 */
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
import app.notification.setting.VoiceMessageNotificationSettingFragmentArgs
import app.notification.setting.VoiceNotificationSwitchListener
import app.notification.setting.VoiceMessageNotificationSettingPresenter
import app.notification.setting.VoiceMessageNotificationSettingViewModel
import app.notification.setting.VoiceMessageView

class VoiceMessageNotificationSettingFragment :
    BaseFragment(R.layout.fragment_set_s43_voice_message_notification_setting), VoiceMessageView {
    /**
     * It is scoped to this fragment through viewModels(), so the argument values stored in it
     * outlive a re-created view.
     */
    val voiceViewModel: VoiceMessageNotificationSettingViewModel by viewModels()
    lateinit var presenter: VoiceMessageNotificationSettingPresenter

    override fun onArguments(arguments: Bundle) {
        arguments.let {
            val args =
                VoiceMessageNotificationSettingFragmentArgs.fromBundle(it)
            voiceViewModel.device = args.device
            voiceViewModel.enabled = args.isMail
            voiceViewModel.notificationSetting = args.notificationSetting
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

        // If no settings were passed, neither switch is initialised and neither gets a listener.
        voiceViewModel.notificationSetting?.let { response ->
            val voiceRec: Notification.VoiceNotification? = if (voiceViewModel.enabled) {
                response.mailNotification.voiceMessageNotification
            } else {
                response.pushNotification.voiceMessageNotification
            }
            // A null record leaves this switch at its layout default with no listener.
            if (voiceRec != null) {
                requireView().findViewById<SwitchMaterial>(R.id.swt_voice_message_on_receive).isChecked =
                    voiceRec.receivedMessage
                // The listener is added after isChecked is set, so showing the stored value does
                // not trigger it.
                requireView().findViewById<SwitchMaterial>(R.id.swt_voice_message_on_receive)
                    .setOnCheckedChangeListener(VoiceNotificationSwitchListener(this, voiceRec, response, 0))
            }
            // This is the same expression as voiceRec, so both listeners hold the same
            // VoiceNotification object. Only the last argument (0 or 1) tells them apart.
            val voicePlay: Notification.VoiceNotification? = if (voiceViewModel.enabled) {
                response.mailNotification.voiceMessageNotification
            } else {
                response.pushNotification.voiceMessageNotification
            }
            if (voicePlay != null) {
                requireView().findViewById<SwitchMaterial>(R.id.swt_voice_message_on_play).isChecked =
                    voicePlay.playedMessage
                requireView().findViewById<SwitchMaterial>(R.id.swt_voice_message_on_play)
                    .setOnCheckedChangeListener(VoiceNotificationSwitchListener(this, voicePlay, response, 1))
            }
        }
    }

    /**
     * Only the visibility and the title are set here. No navigation click listener is installed.
     */
    override fun resetToolbar() {
        super.resetToolbar()
        toolbar?.apply {
            visibility = View.VISIBLE
            setTitle(R.string.SET_S43_2)
        }
    }

    /** This screen keeps no view cache, so there is nothing to clear. */
    override fun clearFindViewByIdCache() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
