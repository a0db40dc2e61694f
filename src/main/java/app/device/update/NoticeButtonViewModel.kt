/*
 * Keeps the device across configuration changes; it stays null until the screen assigns it.
 */
package app.device.update

import androidx.lifecycle.ViewModel
import jp.co.oblato.miteneGPS.db.entity.GpsDevice

/** The notice button function screen's state: the device it sets. */
class NoticeButtonViewModel : ViewModel() {
    var device: GpsDevice? = null
}
