/*
 * Starts with no device and page 0 until the screen sets them.
 */
package tutorial

import androidx.lifecycle.ViewModel
import jp.co.oblato.miteneGPS.db.entity.GpsDevice

/** The device tutorial's state that outlives a view: the device it is shown for and the page shown. */
class TutorialViewModel : ViewModel() {
    var device: GpsDevice? = null
    var pageIndex: Int = 0
}
