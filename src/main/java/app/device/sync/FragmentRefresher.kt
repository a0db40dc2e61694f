/*
 * Opens the fragment's image source dialog when invoked as a no-argument function.
 */
package app.device.sync

import jp.co.oblato.miteneGPS.function.set.s03.GpsDeviceProfileSettingFragment

class FragmentRefresher(
    private val fragment: GpsDeviceProfileSettingFragment,
    private val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        // Every value of kind, including unknown ones, ends in the same dialog call.
        when (kind) {
            0 -> fragment.showImageSourceDialog()
            1 -> fragment.showImageSourceDialog()
            else -> fragment.showImageSourceDialog()
        }
    }
}
