/*
 * Plain holder with no logic. The device starts null and both lists start empty, so readers get
 * empty lists rather than null before anything is set.
 */
package alreadyread

import androidx.lifecycle.ViewModel
import com.amplifyframework.datastore.generated.model.DeviceFollower
import jp.co.oblato.miteneGPS.db.entity.GpsDevice

/** Who has read a message (TOP-S12): the device, the readers' user ids and the device's other watchers. */
class AlreadyReadViewModel : ViewModel() {
    var device: GpsDevice? = null
    var ids: List<Int> = emptyList()
    var followers: List<DeviceFollower> = emptyList()
}
