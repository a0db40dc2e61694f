/*
 * Directions to payment registration carrying a device, a price plan and subscription item data;
 * getArguments writes all three into one Bundle and returns it only when both object arguments
 * could be stored.
 */
package fenvalio

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.data.navigation.SubscriptionItemInfoData
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import androidx.navigation.NavDirections

data class ActionTransitionToPaymentRegistration(
    val device: GpsDevice,
    val pricePlan: Int = 1,
    val subscriptionItemInfoData: SubscriptionItemInfoData
) : NavDirections {
    override fun getActionId(): Int = R.id.action_transition_to_payment_registration

    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(GpsDevice::class.java)) {
            result.putParcelable("device", device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GpsDevice::class.java)) {
            result.putSerializable("device", device as Serializable)
        } else {
            throw UnsupportedOperationException(
                GpsDevice::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.putInt("pricePlan", pricePlan)
        // Same class-level check as for the device; if SubscriptionItemInfoData implements neither
        // interface the call throws after device and pricePlan were written, and the partly filled
        // Bundle is discarded.
        if (Parcelable::class.java.isAssignableFrom(SubscriptionItemInfoData::class.java)) {
            result.putParcelable("subscriptionItemInfoData", subscriptionItemInfoData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SubscriptionItemInfoData::class.java)) {
            result.putSerializable("subscriptionItemInfoData", subscriptionItemInfoData as Serializable)
        } else {
            throw UnsupportedOperationException(
                SubscriptionItemInfoData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }
}
