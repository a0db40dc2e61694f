package app.fragment

import androidx.lifecycle.Lifecycle
import lorbevan.NavArgsReader
import jp.co.oblato.miteneGPS.push.PayloadModel
import kc.DatabaseProvider
import zg.PushType

/**
 * The index selects the handler: 0 handles push payloads, 1 handles setup results, and any other
 * value handles reload results.
 */
class PushObserver(private val owner: BaseFragment, private val index: Int) : Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        when (index) {
            0 -> {
                val data = it as PayloadModel?
                if (data != null) {
                    if (NavArgsReader.preferences().loginStatus() == LoginStatus.Login) {
                        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            when (data.type) {
                                PushType.SportLearning -> owner.showSpotDialog(data.message, data.spot())
                                PushType.OutOfRange -> owner.showDeviceDialog(data.deviceId, data.message)
                                PushType.VoiceMessageOpen, PushType.VoiceMessageReceive -> owner.syncData(data.deviceId)
                                else -> {}
                            }
                        }
                    }
                    // Reset even when not logged in or not resumed, so the same payload is not
                    // handled again.
                    DatabaseProvider.notificationState().payload.postValue(null)
                }
            }
            1 -> {
                // A null value would throw here because the cast is to non-null Boolean.
                val isSetupSuccess = it as Boolean
                if (isSetupSuccess) {
                    owner.getViewModel().reload()
                    DatabaseProvider.notificationState().setupRequested.postValue(false)
                    // The flag is cleared before onSetup runs, so the setup request is not seen as
                    // still pending.
                    owner.onSetup()
                }
            }
            else -> {
                val isSetupSuccess = it as Boolean
                if (isSetupSuccess) {
                    owner.getViewModel().reload()
                    DatabaseProvider.notificationState().reloadRequested.postValue(false)
                }
            }
        }
    }
}
