/*
 * A factory whose one action is an EditTelleNexAction. It carries the device id and an optional
 * range string that defaults to null.
 */
package jp.co.oblato.miteneGPS.function.set.s34

import androidx.navigation.NavDirections
import app.sydetec.EditTelleNexAction

/** One watch range's (SET-S34) actions, as Safe Args writes them: its edit menu opens the range editor (SET-S36). */
class TelleNexDetailFragmentDirections private constructor() {
    companion object {
        fun actionTelleNexDetailFragmentToSetS33(deviceId: Long, rangeData: String? = null): NavDirections =
            EditTelleNexAction(deviceId, rangeData)
    }
}
