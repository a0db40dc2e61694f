/*
 * Carries the arguments for the action to the plan-change confirmation screen: the device, the
 * chosen plan number and the simulation response already fetched for that plan. getArguments turns
 * them into a Bundle under fixed keys. The value methods let two actions with the same three
 * inputs compare equal and print readably.
 */
package app.pricingplan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.api.param.SimulateChangePricePlan
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import java.io.Serializable

class ActionTransitionToPricingPlanSettingConfirmation(val device: GpsDevice, val pricePlan: Int, val simulateChangePricePlan: SimulateChangePricePlan.Response) : NavDirections {

    /**
     * Resource id that getActionId reports; the navigation graph maps it to the confirmation
     * destination.
     */
    @JvmField val actionId: Int = R.id.action_transition_to_pricing_plan_setting_confirmation

    override fun getActionId(): Int = actionId

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Serialization is chosen per declared type. Parcelable is tried first, then Serializable.
        // Otherwise the call throws before any key is written, so no partial bundle escapes.
        if (Parcelable::class.java.isAssignableFrom(GpsDevice::class.java)) {
            result.putParcelable("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GpsDevice::class.java)) {
            result.putSerializable("device", this.device as Serializable)
        } else {
            throw UnsupportedOperationException(GpsDevice::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The plan goes in as a plain int; the response object is stored under the key
        // simulateChangePricePlan.
        result.putInt("pricePlan", this.pricePlan)
        if (Parcelable::class.java.isAssignableFrom(SimulateChangePricePlan.Response::class.java)) {
            result.putParcelable("simulateChangePricePlan", this.simulateChangePricePlan as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SimulateChangePricePlan.Response::class.java)) {
            result.putSerializable("simulateChangePricePlan", this.simulateChangePricePlan as Serializable)
        } else {
            throw UnsupportedOperationException(SimulateChangePricePlan.Response::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Equality needs device, plan and simulation response all equal; identity short-circuits to
     * true.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionTransitionToPricingPlanSettingConfirmation) return false
        if (this.device != other.device) return false
        if (this.pricePlan != other.pricePlan) return false
        if (this.simulateChangePricePlan != other.simulateChangePricePlan) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines device id hash, plan and response hash with the usual factor 31. For id hash 1,
        // plan 3 and response hash 0: 31*1+3 = 34, then 31*34+0 = 1054.
        var result = this.device.id.hashCode()
        result = 31 * result + this.pricePlan
        result = 31 * result + this.simulateChangePricePlan.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionTransitionToPricingPlanSettingConfirmation(device=" + this.device + ", pricePlan=" + this.pricePlan + ", simulateChangePricePlan=" + this.simulateChangePricePlan + ")"
    }
}
