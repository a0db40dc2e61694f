/*
 * One callback class serves several ShareData values. [kind] picks both the branch and the cast of
 * the value, so each instance must be attached to the value its kind expects, or the cast throws.
 */
package fenvalio

import androidx.recyclerview.widget.RecyclerView
import app.devices.DeviceListAdapter
import jp.co.oblato.miteneGPS.R
import app.geofence.Visit
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.db.entity.Location
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment

/**
 * Observer of the shared data on the map top; [kind] tells which: 0 each device with its
 * locations (the device list and the markers are drawn again), 1 the device chosen elsewhere (its
 * position is shown), 2 a new follower code (its dialog is shown), 3 the loading state (the
 * progress dialog goes when loading ends), 4 the unread message counts per device (the rows' badges).
 */
class ShareDataObserver(private val fragment: FenvaLioFragment, private val kind: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val deviceLocations = value as Map<GpsDevice, List<Location>>?
                fragment.updateDeviceList(deviceLocations, null, fragment.getShareData().noticeHistories.value, fragment.getShareData().config.newMessageCounts.value)
                fragment.updateMapMarkers(deviceLocations)
                // the drawer's device list too, as DeviceListObserver's case 0 does
                val drawerList = fragment.requireMainActivity().findCachedView(R.id.nav_view)?.findViewById<RecyclerView>(R.id.list_device_and_add)
                (drawerList?.adapter as? DeviceListAdapter)?.apply {
                    // A null map becomes an empty one for the drawer adapter. When the drawer, its
                    // list or an adapter of this type is not found, the drawer is left as it is.
                    devices = deviceLocations ?: mapOf<GpsDevice, List<Location>>()
                    notifyDataSetChanged()
                }
            }
            1 -> if (value != null) {
                // The selection is reset to null before the device is shown, so one selection is
                // handled once; a null that comes back here is ignored by the check above.
                fragment.getShareData().selectedDevice.value = null
                fragment.showDeviceLocation(value as GpsDevice)
            }
            2 -> if (value != null) {
                TopMenuAction(fragment, 11).invoke()
            }
            4 -> fragment.updateDeviceList(fragment.getShareData().devicesWithLocations.value, null,
                fragment.getShareData().noticeHistories.value, value as Map<Int, Int>?)
            else -> if (value == false) {
                fragment.clearState()
            }
        }
    }
}
