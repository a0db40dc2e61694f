/*
 * Keeps the device across configuration changes; it stays null until the screen sets it.
 */
package app.device.follow

import androidx.lifecycle.ViewModel
import jp.co.oblato.miteneGPS.db.entity.GpsDevice

/** The stop-watching screen's state: the device the watcher stops watching. */
class DeviceViewModel : ViewModel() {
    var device: GpsDevice? = null
}
