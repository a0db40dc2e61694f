/*
 * A suspending callable that restarts the data store through DataStoreManager.
 */
package app.delegates

import app.amplify.observe.DataStoreManager

class RefreshSuspendCoroutine {

    suspend operator fun invoke() {
        DataStoreManager.restartDataStore()
    }
}
