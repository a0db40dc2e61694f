/*
 * Joins three database lists kept in shared Ref holders. Each observer writes its own holder and
 * calls combine, which publishes all three to ShareData only when none of them is null. combine's
 * arguments are fixed as devices, locations, notices, so each observer passes its own holder in
 * the matching slot.
 */
package fenvalio

import androidx.lifecycle.Observer
import app.device2.ShareData
import app.geofence.Visit
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.db.entity.Location
import kotlin.jvm.internal.Ref

/**
 * Observer of the map top's devices ([kind] 0) or notice-button histories (1) in the database:
 * it keeps the list in [latest] and, once the devices, the locations and the notices have all
 * come, puts them into [shareData] and runs [callback]. The three holders are shared with the
 * other observers of the screen.
 */
class TopDataObserver(
    private val presenter: FenvaLioPresenter,
    private val shareData: ShareData,
    private val latest: Ref.ObjectRef<*>,
    private val other1: Ref.ObjectRef<*>,
    private val other2: Ref.ObjectRef<*>,
    private val callback: () -> Unit,
    private val kind: Int
) : Observer<List<*>> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: List<*>) {
        (latest as Ref.ObjectRef<Any?>).element = value
        // Any kind other than 0 is taken as the notices observer.
        when (kind) {
            // devices: others are locations, notices
            0 -> combine(shareData, latest, other1, other2, callback)
            // notices: others are devices, locations
            else -> combine(shareData, other1, other2, latest, callback)
        }
    }

    companion object {
        /**
         * Once all three lists are there: the devices and locations go to [shareData] (which
         * posts each device with its locations), the notices to its notice histories, the DataStore
         * observes the devices (fetchLocations), then
         * [callback] runs.
         */
        @Suppress("UNCHECKED_CAST")
        fun combine(
            shareData: ShareData,
            devices: Ref.ObjectRef<*>,
            locations: Ref.ObjectRef<*>,
            notices: Ref.ObjectRef<*>,
            callback: () -> Unit
        ) {
            // For example, if devices arrive first, combine stops at locations; once locations and
            // notices have come, the third call goes through. An empty list counts as arrived, and
            // after that every later change to any of the three runs the whole combine and
            // callback again.
            val deviceList = devices.element as List<GpsDevice>? ?: return
            val locationList = locations.element as List<Location>? ?: return
            val noticeList = notices.element as List<Visit>? ?: return
            shareData.devices = deviceList
            shareData.locations = locationList
            shareData.noticeHistories.value = noticeList
            // Runs only after both devices and locations have been set from this call.
            shareData.rebuildDeviceLocations()
            // the DataStore observes the devices' messages
            shareData.fetchLocations(ArrayList(deviceList), false)
            // callback runs after fetchLocations, which received a new ArrayList copy of the
            // device list.
            callback()
        }
    }
}
