/*
 * Reports a weak Wi-Fi exclusion choice to AdjustLocationAccuracyFragment. The index picks the
 * value: 0 means NotExclude and any other index means Exclude.
 */
package app.fenretec

import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.function.set.s32.AdjustLocationAccuracyFragment

internal class WeakWifiExclusionSetter(
    private val fragment: AdjustLocationAccuracyFragment,
    private val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                AdjustLocationAccuracyFragment.onExclusionChanged(
                    fragment,
                    GpsDevice.WeakWifiExclusion.NotExclude
                )
            }

            else -> {
                AdjustLocationAccuracyFragment.onExclusionChanged(
                    fragment,
                    GpsDevice.WeakWifiExclusion.Exclude
                )
            }

        }
    }
}
