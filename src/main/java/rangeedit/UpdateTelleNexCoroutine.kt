/*
 * Wraps the presenter's updater as a coroutine block, so SaveTelleNexCoroutine can run it with
 * withContext on IO. The nullable response is returned as Any?.
 */
package rangeedit

import kotlinx.coroutines.CoroutineScope

class UpdateTelleNexCoroutine(
    private var presenter: EditTelleNexPresenter,
    private var deviceId: Long,
    private var encodedPoints: String
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val updater = presenter.updater
        return updater.updateTelleNex(deviceId, encodedPoints)
    }
}
