/*
 * Awaits the subscription charge list from the API, then switches to the main dispatcher and runs
 * a ChargeListLoader block built from the response, the callback and this presenter.
 */
package fenvalio

import app.util.CoroutineUtils
import jp.co.oblato.miteneGPS.data.navigation.PaymentInfoData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.ApiClient

@Suppress("UNCHECKED_CAST")
suspend fun FenvaLioPresenter.fetchDevice(callback: (Boolean, Array<out PaymentInfoData>?) -> Unit) {
    val postCodeResponse =
        CoroutineUtils.awaitResponse(ApiClient.api.listSubscriptionCharge())
    withContext(Dispatchers.Main, ChargeListLoader(postCodeResponse, callback, this@fetchDevice, null) as suspend CoroutineScope.() -> Unit)
}
