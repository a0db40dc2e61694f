/*
 * Asks the server to simulate changing a device's price plan, then continues on Dispatchers.Main.
 * A successful response goes to SimulatePriceContinuation; a null or unsuccessful one goes to
 * FetchFailureContinuation.
 */
package app.pricingplan

import app.util.CoroutineUtils
import kotlinx.coroutines.CoroutineScope as LaunchScope
import kotlinx.coroutines.Dispatchers
import jp.co.oblato.miteneGPS.api.param.SimulateChangePricePlan
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import launcher.CoroutineLauncher
import app.network.ApiClient
import network.ResponseChecker

class SimulateChangePricePlanJob(private val presenter: PricingPlanDependencies, private val device: GpsDevice, private val pricePlan: Int, private val callback: () -> Unit) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        val response = CoroutineUtils.awaitResponse(ApiClient.service.simulateChangePricePlan(SimulateChangePricePlan.Request(pricePlan, device.deviceId)))
        if (response != null && ResponseChecker.isSuccess(response)) {
            // Success launches a new coroutine in the presenter's scope, so this job does not wait
            // for it.
            CoroutineLauncher.launch(presenter.scope, Dispatchers.Main, block = SimulatePriceContinuation(presenter, response, callback, device, pricePlan, null) as suspend LaunchScope.() -> Unit)
        } else {
            // Failure runs inline through withContext, passing the response, which may be null.
            CoroutineLauncher.withContext(Dispatchers.Main, FetchFailureContinuation(presenter, response, null) as suspend LaunchScope.() -> Unit)
        }
    }
}
