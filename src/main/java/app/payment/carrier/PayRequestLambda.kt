/*
 * Holds all the registration arguments so the call can be passed around as a plain () -> Unit.
 * When invoked, it forwards them unchanged to startRegistrationFlow.
 */
package app.payment.carrier

import jp.co.oblato.miteneGPS.db.entity.GpsDevice

class PayRequestLambda(
    private val repository: PaymentRegistrationPresenter,
    private val device: GpsDevice,
    private val payType: GpsDevice.PayType,
    private val planId: Int,
    private val code: String,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        repository.startRegistrationFlow(device, payType, planId, code, index)
    }
}
