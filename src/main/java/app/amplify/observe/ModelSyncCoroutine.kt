/*
 * Starts a model sync in the receiver scope: the test ids are stored first, then DataStoreManager
 * starts and subscribes the callback.
 */
package app.amplify.observe

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.ModelSyncCoroutine(testIds: List<Long>, lastChunkOfTest: Boolean, callback : (testInput : Any) -> Unit) {
    DataStoreManager.updateDeviceIds(testIds, lastChunkOfTest)
    DataStoreManager.startAndSubscribe(this, callback)
}
