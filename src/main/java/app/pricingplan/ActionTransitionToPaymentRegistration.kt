/*
 * Carries the arguments for the navigation action to payment registration: a device, a plan number
 * and subscription item info. getArguments packs them into a Bundle under fixed keys for the
 * navigation library. equals, hashCode and toString compare and print instances by these three
 * values.
 */
package app.pricingplan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.data.navigation.SubscriptionItemInfoData
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import java.io.Serializable

class ActionTransitionToPaymentRegistration(val device: GpsDevice, val pricePlan: Int, val subscriptionItemInfoData: SubscriptionItemInfoData) : NavDirections {

    /**
     * Resource id of the navigation action; getActionId hands it to the navigation library, which
     * resolves the destination from it.
     */
    @JvmField val actionId: Int = R.id.action_transition_to_payment_registration

    override fun getActionId(): Int = actionId

    /**
     * The type check runs on the declared class, not on the instance, so the same branch is taken
     * on every call. Parcelable wins over Serializable when both apply. A type that is neither
     * makes every call throw UnsupportedOperationException.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(GpsDevice::class.java)) {
            result.putParcelable("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GpsDevice::class.java)) {
            result.putSerializable("device", this.device as Serializable)
        } else {
            throw UnsupportedOperationException(GpsDevice::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Whoever reads this bundle must use these exact keys.
        result.putInt("pricePlan", this.pricePlan)
        if (Parcelable::class.java.isAssignableFrom(SubscriptionItemInfoData::class.java)) {
            result.putParcelable("subscriptionItemInfoData", this.subscriptionItemInfoData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SubscriptionItemInfoData::class.java)) {
            result.putSerializable("subscriptionItemInfoData", this.subscriptionItemInfoData as Serializable)
        } else {
            throw UnsupportedOperationException(SubscriptionItemInfoData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionTransitionToPaymentRegistration) return false
        if (this.device != other.device) return false
        if (this.pricePlan != other.pricePlan) return false
        if (this.subscriptionItemInfoData != other.subscriptionItemInfoData) return false
        return true
    }

    override fun hashCode(): Int {
        // The device enters the hash through its id only. Example: id hash 5, plan 2 and item hash
        // 7 give 31*5+2 = 157, then 31*157+7 = 4874.
        var result = this.device.id.hashCode()
        result = 31 * result + this.pricePlan
        result = 31 * result + this.subscriptionItemInfoData.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionTransitionToPaymentRegistration(device=" + this.device + ", pricePlan=" + this.pricePlan + ", subscriptionItemInfoData=" + this.subscriptionItemInfoData + ")"
    }
}
