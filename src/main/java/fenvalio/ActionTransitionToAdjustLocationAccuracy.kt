/*
 * Packages a device id and a weak Wi-Fi exclusion value as navigation directions for the
 * adjust-location-accuracy action. Each getArguments call builds a new Bundle with the id under
 * "deviceId" and the exclusion under "weakWifiExclusion". The equals, hashCode and toString
 * methods all use both fields.
 */
package fenvalio

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice

class ActionTransitionToAdjustLocationAccuracy(
    private val deviceId: Long,
    private val weakWifiExclusion: GpsDevice.WeakWifiExclusion
) : NavDirections {
    override fun getActionId(): Int = R.id.action_transition_to_adjust_location_accuracy

    override fun getArguments(): Bundle =
        Bundle().apply {
            putLong("deviceId", this@ActionTransitionToAdjustLocationAccuracy.deviceId)
            // The test checks the declared class rather than the instance, so every value of this
            // type takes the same branch. An enum class reaches the Serializable branch, because
            // Java enums implement Serializable.
            if (Parcelable::class.java.isAssignableFrom(GpsDevice.WeakWifiExclusion::class.java)) {
                putParcelable(
                    "weakWifiExclusion",
                    this@ActionTransitionToAdjustLocationAccuracy.weakWifiExclusion as Parcelable
                )
            } else {
                if (!Serializable::class.java.isAssignableFrom(GpsDevice.WeakWifiExclusion::class.java)) {
                    throw UnsupportedOperationException(
                        GpsDevice.WeakWifiExclusion::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                putSerializable(
                    "weakWifiExclusion",
                    this@ActionTransitionToAdjustLocationAccuracy.weakWifiExclusion as Serializable
                )
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionTransitionToAdjustLocationAccuracy) return false
        if (this.deviceId != other.deviceId) return false
        return this.weakWifiExclusion == other.weakWifiExclusion
    }

    /**
     * Long.hashCode XORs the upper and lower 32 bits, so deviceId 5 hashes to 5 and the result is
     * 155 plus the exclusion's own hash.
     */
    override fun hashCode(): Int =
        31 * java.lang.Long.hashCode(this.deviceId) + this.weakWifiExclusion.hashCode()

    override fun toString(): String =
        "ActionTransitionToAdjustLocationAccuracy(deviceId=${this.deviceId}, weakWifiExclusion=${this.weakWifiExclusion})"
}
