/*
 * Suspend step that syncs the devices, swallowing any failure, and then calls fetchDevices with a
 * callback that clears the fragment's progress. presenter.view must be both a FenvaLioFragment and
 * a BaseFragment, or the casts in that call throw.
 */
package fenvalio

import app.fragment.BaseFragment
import app.sync.syncDevices
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Background step of the map top that syncs the devices (their contract states, into the DB) and
 * the shared data (the user info) again, and hides the progress dialog when it is done.
 */
class SyncBlock(private val presenter: FenvaLioPresenter) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { scope.syncDevices(presenter.view as? BaseFragment) }
        fetchDevices(presenter, { (presenter.view as BaseFragment).clearState() }, (presenter.view as FenvaLioFragment).getShareData())
    }
}
