/*
 * Marks the fragment as sending a request on the main thread, then runs the device sync on the IO
 * dispatcher and suspends until it finishes.
 */
package cancel.confirm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.device2.ShareData
import app.fragment.BaseFragment
import jp.co.oblato.miteneGPS.db.entity.GpsDevice

internal suspend fun deviceSyncStarter(
    device: GpsDevice,
    presenter: CancelConfirmDependencies,
    updater: ShareData
) {
    withContext(Dispatchers.Main) {
        (presenter.view as BaseFragment).sendRequest(null)
    }

    // The sync itself runs on the IO dispatcher
    withContext(Dispatchers.IO) {
        deviceSyncCoroutine(device, presenter, updater)
    }
}
