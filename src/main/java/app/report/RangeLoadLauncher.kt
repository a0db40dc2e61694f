/*
 * Starts loadActionRanges for the fragment's presenter on the IO dispatcher and returns Unit at
 * once, without waiting for the load.
 */
package app.report

import jp.co.oblato.miteneGPS.function.set.s33.TelleNexSettingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RangeLoadLauncher(
    val fragment: TelleNexSettingFragment,
    val deviceId: Long
) : () -> Any? {
    override fun invoke(): Any? {
        val presenter = fragment.presenter
        presenter.scope.launch(Dispatchers.IO) {
            loadActionRanges(presenter, deviceId)
        }
        return Unit
    }
}
