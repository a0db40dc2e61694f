/*
 * Carries a device id and a weak Wi-Fi exclusion setting as navigation directions to the
 * adjust-location-accuracy destination, and packs both into a Bundle when the navigation library
 * asks for arguments.
 */
package reportlocation.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice

data class AdjustLocationAccuracyAction(
    val deviceId: Long,
    val weakWifiExclusion: GpsDevice.WeakWifiExclusion,
): NavDirections {
    override fun getActionId(): Int = R.id.action_transition_to_adjust_location_accuracy
    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putLong("deviceId", this.deviceId)
             // The check is on the declared class, not on the value, so it resolves the same way
             // on every call; Parcelable is tried before Serializable when both apply.
             if (Parcelable::class.java.isAssignableFrom(GpsDevice.WeakWifiExclusion::class.java)) {
                 result.putParcelable("weakWifiExclusion",
                 this.weakWifiExclusion as Parcelable)
             } else if (java.io.Serializable::class.java.isAssignableFrom(
                    GpsDevice.WeakWifiExclusion::class.java)) {
                 result.putSerializable("weakWifiExclusion",
                 this.weakWifiExclusion as java.io.Serializable)
             } else {
                 // Reached only if WeakWifiExclusion implements neither interface, in which case
                 // every getArguments call throws.
                 throw UnsupportedOperationException(GpsDevice.WeakWifiExclusion::class.java.getName() +
                     " must implement Parcelable or Serializable or must be an Enum."
                 )
             }

            return result
        }

    override fun toString(): String =
        "ActionTransitionToAdjustLocationAccuracy(deviceId=" + deviceId +
            ", weakWifiExclusion=" + weakWifiExclusion + ")"
}
