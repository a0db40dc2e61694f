/*
 * Fetches the allow list from the API and waits for it. It then passes the response with the
 * device, pay type, plan id, code and index to applyAllowList on the main thread.
 */
package app.payment.carrier

import app.network.ApiClient
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.CoroutineUtils

suspend fun payRequestCoroutine(
    repository: PaymentRegistrationPresenter,
    device: GpsDevice,
    payType: GpsDevice.PayType,
    planId: Int,
    code: String,
    index: Int,
) {
    val response = CoroutineUtils.awaitResponse(ApiClient.api.getAllowList())
    withContext(Dispatchers.Main) {
        applyAllowList(repository, response, device, payType, planId, code, index)
    }
}
