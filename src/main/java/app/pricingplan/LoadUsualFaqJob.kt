/*
 * Loads the usual-FAQ list off the main thread and hands the result to UsualFaqFetchContinuation
 * on Dispatchers.Main.
 */
package app.pricingplan

import app.util.CoroutineUtils
import kotlinx.coroutines.CoroutineScope as LaunchScope
import kotlinx.coroutines.Dispatchers
import jp.co.oblato.miteneGPS.api.param.ListUsualFaq
import launcher.CoroutineLauncher
import app.network.ApiClient

class LoadUsualFaqJob(private val presenter: PricingPlanDependencies) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        // Progress is shown before the request starts; hiding it is left to the continuation.
        CoroutineLauncher.showProgress(presenter.view)
        val faqs = CoroutineUtils.awaitResponse(ApiClient.service.listUsualFaq(ListUsualFaq.Request(1)))
        // The result may be null; it is passed through unchecked.
        CoroutineLauncher.withContext(Dispatchers.Main, UsualFaqFetchContinuation(presenter, faqs, null) as suspend LaunchScope.() -> Unit)
    }
}
