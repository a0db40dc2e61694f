/*
 * Packs a device, a subscription item and a selection flag into a Bundle as the arguments of the
 * pricing-plan-setting navigation action. getArguments checks the declared class of each object
 * argument at runtime. It stores the argument as Parcelable if the class is Parcelable, otherwise
 * as Serializable, and throws if it is neither. The string keys are the only names under which the
 * values travel, so renaming one changes what the destination receives.
 */
package fenvalio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.data.navigation.SubscriptionItemInfoData
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import java.io.Serializable

data class ActionTransitionToPricingPlanSetting(
    val device: GpsDevice,
    val subscriptionItemInfoData: SubscriptionItemInfoData,
    val isSelection: Boolean = true
) : NavDirections {
    override fun getActionId() = R.id.action_transition_to_pricing_plan_setting

    @Suppress("CHECKED_CAST")
    override fun getArguments(): Bundle
        {
            val result = Bundle()
            // Parcelable wins over Serializable when a class implements both. The test looks at
            // the class, not the instance, so every call takes the same branch.
            if (Parcelable::class.java.isAssignableFrom(GpsDevice::class.java)) {
                result.putParcelable("device", this.device as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GpsDevice::class.java)) {
                result.putSerializable("device", this.device as Serializable)
            } else {
                throw UnsupportedOperationException(GpsDevice::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(SubscriptionItemInfoData::class.java)) {
                result.putParcelable("subscriptionItemInfoData", this.subscriptionItemInfoData as
                        Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SubscriptionItemInfoData::class.java)) {
                result.putSerializable("subscriptionItemInfoData", this.subscriptionItemInfoData as
                        Serializable)
            } else {
                throw UnsupportedOperationException(SubscriptionItemInfoData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("isSelection", this.isSelection)
            return result
        }
}
