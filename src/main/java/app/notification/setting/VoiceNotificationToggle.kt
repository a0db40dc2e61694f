/*
 * Handles the success flag from a voice-message notification update. On success it passes the
 * updated response back to the previous navigation destination; on failure it reverts one setting
 * field and its switch. The kind chooses which pair: 0 for the on-receive setting, any other value
 * for the on-play setting.
 */
package app.notification.setting

import com.google.android.material.switchmaterial.SwitchMaterial
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.api.param.DeviceNotification
import jp.co.oblato.miteneGPS.api.param.sub.Notification
import jp.co.oblato.miteneGPS.function.set.s43.VoiceMessageNotificationSettingFragment
import androidx.navigation.fragment.findNavController

class VoiceNotificationToggle(
        private val kind: Int,
        private val fragment: VoiceMessageNotificationSettingFragment,
        private val response: DeviceNotification.Response,
        private val notification: Notification.VoiceNotification,
        private val enabled: Boolean,
) : ((Boolean) -> Unit) {

    override fun invoke(value: Boolean) {
        when (kind) {
            0 -> {
                if (value) {
                    // Stores the response in the previous back stack entry's saved state under the
                    // key; if there is no previous entry, nothing is stored.
                    fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set(NOTIFICATION_SETTING_KEY, response)
                } else {
                    // 更新に失敗した場合、設定値とスイッチを元に戻す
                    val newValue = !enabled
                    // Example: enabled is true and the update fails, so receivedMessage and the
                    // switch both become false.
                    notification.receivedMessage = newValue
                    val swtVoiceMessageOnReceive: SwitchMaterial =
                            fragment.requireView().findViewById(R.id.swt_voice_message_on_receive)
                    // requireView throws if the fragment currently has no view.
                    swtVoiceMessageOnReceive.isChecked = newValue
                }
            }

            else -> {
                if (value) {
                    fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set(NOTIFICATION_SETTING_KEY, response)
                } else {
                    // 更新に失敗した場合、設定値とスイッチを元に戻す
                    val newValue = !enabled
                    notification.playedMessage = newValue
                    val swtVoiceMessageOnPlay: SwitchMaterial =
                            fragment.requireView().findViewById(R.id.swt_voice_message_on_play)
                    swtVoiceMessageOnPlay.isChecked = newValue
                }
            }
        }
    }

    companion object {
        private const val NOTIFICATION_SETTING_KEY = "notification_setting"
    }
}
