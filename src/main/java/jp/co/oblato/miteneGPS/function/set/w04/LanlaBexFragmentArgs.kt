/*
 * Turns a navigation bundle into typed arguments. The device and the pay type are required and
 * throw IllegalArgumentException when absent or of another type. The other four fall back to
 * defaults. deviceId holds a whole GpsDevice, not an id.
 */
package jp.co.oblato.miteneGPS.function.set.w04

import android.os.Bundle
import jp.co.oblato.miteneGPS.db.entity.GpsDevice

/**
 * The carrier billing page's (SET-W04) arguments, as the payment method screen's action
 * (app.payment.carrier.ActionToLanlaBex) puts them: the device, the carrier, the hosts the page may
 * move through, the free-first-month flag with the invite code, and the plan.
 */
data class LanlaBexFragmentArgs(
    val deviceId: GpsDevice,
    val payType: GpsDevice.PayType,
    val history: Array<String>,
    val firstMonthFreeFlag: Int,
    val inviteCode: String,
    val pricePlan: Int
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LanlaBexFragmentArgs {
            // The class loader must be set before getParcelable, so GpsDevice can be unmarshalled.
            bundle.classLoader = LanlaBexFragmentArgs::class.java.classLoader
            // A missing history gives an empty array and a missing inviteCode an empty string.
            // Missing ints read as 0, e.g. no firstMonthFreeFlag reads as 0.
            @Suppress("DEPRECATION")
            return LanlaBexFragmentArgs(
                bundle.getParcelable("deviceId") ?: throw IllegalArgumentException("Argument \"deviceId\" is missing"),
                bundle.getSerializable("payType") as? GpsDevice.PayType
                    ?: throw IllegalArgumentException("Argument \"payType\" is missing"),
                bundle.getStringArray("history") ?: arrayOf(),
                bundle.getInt("firstMonthFreeFlag"),
                bundle.getString("inviteCode") ?: "",
                bundle.getInt("pricePlan")
            )
        }
    }
}
