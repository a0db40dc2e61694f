/*
 * Observer of a device event on the map top. For kind 4, a non-null device goes to the fragment's
 * handleDeviceStatus; any other kind, or a null device, does nothing.
 */
package fenvalio

import androidx.lifecycle.Observer
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment

/**
 * Observer of the map top's shared events; [kind] tells which: 4 is a device whose status
 * changed, for which the screen shows the status dialog it calls for.
 */
class TopEventObserver(private val fragment: FenvaLioFragment, private val kind: Int) : Observer<GpsDevice?> {

    override fun onChanged(value: GpsDevice?) {
        when (kind) {
            4 -> if (value != null) {
                fragment.handleDeviceStatus(value)
            }
        }
    }
}
