/*
 * A navigation action carrying the carrier-billing arguments. Each getArguments call builds a
 * fresh Bundle from the six properties.
 */
package app.payment.carrier

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice

/**
 * The action to carrier billing (SET-W04) with the device, the carrier, the domains its page may
 * move through (the allow list), the invite code state (first month free) and the plan; the keys
 * are the carrier screen's argument names.
 */
data class ActionToLanlaBex(
    val deviceId: GpsDevice,
    val payType: GpsDevice.PayType,
    val history: Array<String>,
    val firstMonthFreeFlag: Int,
    val inviteCode: String,
    val pricePlan: Int,
) : NavDirections {
    /**
     * A fixed action id that does not depend on the arguments.
     */
    override fun getActionId(): Int = R.id.action_transition_to_carrier_payment

    /**
     * The destination must read each key with the same type: the device as Parcelable, payType as
     * Serializable and history as a string array.
     */
    override fun getArguments(): Bundle = Bundle().apply {
        putParcelable("deviceId", deviceId)
        putSerializable("payType", payType)
        putStringArray("history", history)
        putInt("firstMonthFreeFlag", firstMonthFreeFlag)
        putString("inviteCode", inviteCode)
        putInt("pricePlan", pricePlan)
    }
}
