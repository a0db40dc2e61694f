/*
 * Handles one of three observed values, chosen by index. Index 0 takes a push payload and shows a
 * spot or device dialog, or syncs a device, but only while logged in and resumed. It then clears
 * the shared payload LiveData. Index 1 and any other index take a setup-success flag, reload the
 * view model and reset the foreground or background state.
 */
package app.fragment

import androidx.lifecycle.Lifecycle
import app.sync.AppPreferences
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import jp.co.oblato.miteneGPS.push.PayloadModel
import notification.PushType

class PushObserver(private val owner: BaseFragment, private val index: Int) : Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        when (index) {
            0 -> {
                // A null payload means nothing is pending, so nothing runs and the LiveData is not
                // reset.
                val data = it as PayloadModel?
                if (data != null) {
                    if (AppPreferences.getInstance().loginStatus == LoginStatus.Login) {
                        // If logged out or not resumed, the payload is not shown but is still
                        // cleared below, so it is dropped.
                        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            when (data.type) {
                                PushType.SportLearning -> data.spot?.let { owner.showSpotDialog(data.message, it) }
                                PushType.OutOfRange -> owner.showDeviceDialog(data.deviceId, data.message)
                                PushType.VoiceMessageOpen, PushType.VoiceMessageReceive -> owner.syncData(data.deviceId)
                                else -> {}
                            }
                        }
                    }
                    // Posting null consumes the payload, so the same push is not handled again
                    // when this observer next receives the value.
                    MiteneGpsApp.app().payloadLiveData.postValue(null)
                }
            }
            1 -> {
                // The cast throws if the value is null or not a Boolean.
                val isSetupSuccess = it as Boolean
                if (isSetupSuccess) {
                    owner.viewModel.reload()
                    // Posting false means a later delivery of the reset value does nothing here.
                    MiteneGpsApp.app().foregroundState.postValue(false)
                    owner.onSetup()
                }
            }
            else -> {
                // Same as index 1, but it resets backgroundState instead and does not call
                // onSetup.
                val isSetupSuccess = it as Boolean
                if (isSetupSuccess) {
                    owner.viewModel.reload()
                    MiteneGpsApp.app().backgroundState.postValue(false)
                }
            }
        }
    }
}
