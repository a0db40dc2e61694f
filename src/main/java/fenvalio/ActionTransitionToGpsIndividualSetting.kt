/*
 * Packages one GPS device as navigation directions for the GPS individual setting action.
 * getArguments stores the device under "device" as a Parcelable if its class implements that
 * interface and as a Serializable otherwise. It throws UnsupportedOperationException when the
 * class implements neither.
 */
package fenvalio

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice

/**
 * Sets nav action to transition to the GPS individual setting screen.
 * @param device The GPS device to be set.
 */
class ActionTransitionToGpsIndividualSetting(
    private val device: GpsDevice
) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_transition_to_gps_individual_setting


    override fun getArguments(): Bundle = Bundle().apply {
            // The check runs against the GpsDevice class, so every instance takes the same branch.
            if (Parcelable::class.java.isAssignableFrom(GpsDevice::class.java)) {
                putParcelable(
                    "device",
                    this@ActionTransitionToGpsIndividualSetting.device as Parcelable
                )
            } else {
                if (!Serializable::class.java.isAssignableFrom(GpsDevice::class.java)) {
                    throw UnsupportedOperationException(
                        GpsDevice::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                putSerializable(
                    "device",
                    this@ActionTransitionToGpsIndividualSetting.device as Serializable
                )
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionTransitionToGpsIndividualSetting) return false
        return this.device == other.device
    }

    /**
     * equals compares whole devices, but the hash uses only device.deviceId, so deviceId 7 hashes
     * to 7.
     */
    override fun hashCode(): Int = java.lang.Long.hashCode(this.device.deviceId)

    override fun toString(): String =
        "ActionTransitionToGpsIndividualSetting(device=${this.device})"
}
