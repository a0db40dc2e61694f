/*
 * Shows loading on the presenter's view in the caller's context before any request starts. It then
 * runs payRequestCoroutine under the IO dispatcher, and that coroutine returns to the main thread
 * for the result.
 */
package app.payment.carrier

import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.showLoading

suspend fun payRequestFlowCoroutine(
    repository: PaymentRegistrationPresenter,
    device: GpsDevice,
    payType: GpsDevice.PayType,
    planId: Int,
    code: String,
    index: Int,
) {
    showLoading(repository.view)
    withContext(Dispatchers.IO) {
        payRequestCoroutine(repository, device, payType, planId, code, index)
    }
}
