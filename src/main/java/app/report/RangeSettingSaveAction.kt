/*
 * Saves the range settings for the fragment's device in the presenter's coroutine scope, wrapping
 * the Boolean callback so that saveRangeSettings can call it with an untyped value; with no device
 * id it does nothing.
 */
package app.report

import jp.co.oblato.miteneGPS.function.set.s33.TelleNexSettingFragment
import kotlinx.coroutines.launch

class RangeSettingSaveAction(
    val fragment: TelleNexSettingFragment,
    val isOwner: Boolean,
    val callback: (Boolean) -> Unit
) : () -> Any? {
    override fun invoke(): Any? {
        val deviceId = fragment.stateModel.deviceId
        if (deviceId != null) {
            val longValue = deviceId.toLong()
            val presenter = fragment.presenter
            val sharedEvent = fragment.shareDataModel
            val recommendCallback = BooleanCallbackAdapter(callback)
            presenter.scope.launch {
                saveRangeSettings(presenter, longValue, isOwner, sharedEvent, recommendCallback)
            }
        }
        return Unit
    }
}
