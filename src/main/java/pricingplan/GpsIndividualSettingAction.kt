/*
 * Builds navigation directions to the GPS individual setting destination and puts the given device
 * in the arguments under the key "device". The storage form is chosen at runtime by checking which
 * interface GpsDevice implements. Parcelable takes precedence over Serializable.
 */
package pricingplan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import java.io.Serializable

data class ActionTransitionToGpsIndividualSetting(val device: GpsDevice
): NavDirections {

    override fun getActionId(): Int = R.id.action_transition_to_gps_individual_setting

    override fun getArguments(): Bundle {

            val args = Bundle()

            if (Parcelable::class.java.isAssignableFrom(GpsDevice::class.java)) {
                args.putParcelable("device", device as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GpsDevice::class.java)) {
                args.putSerializable("device", device as Serializable)
            } else {
                // If GpsDevice implements neither interface, building the arguments throws and the
                // navigation cannot proceed.
                throw UnsupportedOperationException(
                    GpsDevice::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return args
        }
}
