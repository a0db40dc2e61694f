/*
 * Delegates entirely to shareData.config.resetDataStore; no fetching happens here.
 */
package app.device2

/**
 * DataStore をリセットするコルーチン
 */
suspend fun deviceFetchCoroutine(shareData: ShareData) {
    shareData.config.resetDataStore()
}
