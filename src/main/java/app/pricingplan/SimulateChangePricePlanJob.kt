package app.pricingplan

import awaiter.CoroutineUtils
import coroutine.LaunchScope
import dispatcher.IoDispatcher
import jp.co.oblato.miteneGPS.api.param.SimulateChangePricePlan
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import launcher.CoroutineLauncher
import app.network.ApiClient
import responses.ResponseChecker

/**
 * Asks the server what changing to pricePlan would mean for this device, then hands off to the
 * success or failure job.
 */
class SimulateChangePricePlanJob(private val presenter: PricingPlanDependencies, private val device: GpsDevice, private val pricePlan: Int, private val callback: () -> Unit) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        val response = CoroutineUtils.awaitResponse(ApiClient.service.simulateChangePricePlan(SimulateChangePricePlan.Request(pricePlan, device.id)))
        // A null response and one the checker rejects both take the failure path, so that job may
        // receive null.
        if (response != null && ResponseChecker.isSuccess(response)) {
            // Success is started as a new launch in the presenter scope rather than in this
            // context, and it carries the callback onward.
            CoroutineLauncher.launch(presenter.scope, IoDispatcher.dispatcher, block = PricePlanSimulatedJob(presenter, response, callback, device, pricePlan))
        } else {
            CoroutineLauncher.withContext(IoDispatcher.dispatcher, PricePlanSimulationFailedJob(presenter, response))
        }
    }
}
