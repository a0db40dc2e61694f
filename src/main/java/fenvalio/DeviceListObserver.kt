/*
 * Reacts to observed values for the fragment's top screen, with case deciding how each value is
 * cast. Cases 0 and 3 send a device map through updateDeviceList. Case 1 supplies the limit
 * seconds and case 2 the selected devices, with the other list inputs read from share data. Any
 * other case reloads top data when the value is true. Case 0 also syncs the navigation drawer's
 * sort button, device adapter and referral button, then the map markers.
 */
package fenvalio

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView
import common.refreshTopData
import app.devices.DeviceListAdapter
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment

class DeviceListObserver(val fragment: FenvaLioFragment, val case: Int) : (Any?) -> Unit {
    fun updateDeviceList(it: Map<String, GpsDevice>?) {
        when (case) {
            0 -> with(fragment) {
                // Limit seconds is null when no follower code is set, and it is passed to the
                // fragment as it is.
                val limitSeconds =
                    shareData.followerCode?.limitSeconds
                updateDeviceList(
                    it,
                    limitSeconds,
                    shareData.selectedDevice.value,
                    shareData.dataStoreManager.unreadCountLiveData.value
                )
                // The drawer may be absent, and then only the list and the map markers are
                // refreshed.
                val navView = hostActivity().findCachedViewById(R.id.nav_view) as NavigationView?
                navView?.let { nav ->
                    if (it != null && it.size > 1) {
                        nav.findViewById<MaterialButton>(R.id.btn_sort_device_order).visibility = View.VISIBLE
                    } else {
                        nav.findViewById<MaterialButton>(R.id.btn_sort_device_order).visibility = View.GONE
                    }
                    val rv: RecyclerView? = nav.findViewById(R.id.list_device_and_add)
                    rv?.let { recyclerView ->
                        (recyclerView.adapter as? DeviceListAdapter)?.apply {
                            // A null map clears the drawer adapter, and the full notify redraws
                            // every row.
                            devices = it ?: mapOf()
                            notifyDataSetChanged()
                        }
                    }
                    val btnFriendReferralCode: MaterialButton? =
                        nav.findViewById(R.id.btn_friend_referral_code)
                    btnFriendReferralCode?.let { referralButton ->
                        val button = referralButton.findViewById<MaterialButton>(R.id.btn_friend_referral_code)
                        // Example: one device shows the referral button while the sort button
                        // stays hidden, and a null or empty map hides both.
                        button.visibility = if (it?.keys?.toList().isNullOrEmpty()) View.GONE else View.VISIBLE
                    }
                }
                updateMapMarkers(it)
            }
            else -> fragment.updateDeviceList(
                fragment.shareData.devicesWithLocations.value,
                fragment.shareData.followerCode?.limitSeconds,
                fragment.shareData.selectedDevice.value,
                it
            )
        }
        return
    }

    override fun invoke(it: Any?) {
        when (case) {
            0 -> updateDeviceList(it as Map<String, GpsDevice>?)
            1 -> fragment.updateDeviceList(
                fragment.shareData.devicesWithLocations.value,
                it as Int?,
                fragment.shareData.selectedDevice.value,
                fragment.shareData.dataStoreManager.unreadCountLiveData.value
            )
            2 -> {
                fragment.updateDeviceList(
                    fragment.shareData.devicesWithLocations.value,
                    fragment.shareData.followerCode?.limitSeconds,
                    it as List<String>?,
                    fragment.shareData.dataStoreManager.unreadCountLiveData.value
                )
                fragment.updateMapMarkers(fragment.shareData.devicesWithLocations.value)
            }
            3 -> updateDeviceList(it as Map<String, GpsDevice>?)
            else ->
                if (it as Boolean) {
                    refreshTopData(fragment.presenter, fragment.shareData)
                }
        }
    }
}
