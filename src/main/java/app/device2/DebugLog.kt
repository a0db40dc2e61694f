/*
 * Logs at debug level under the fixed tag ShareData.
 */
package app.device2

import android.util.Log

/**
 * Writes a debug line about the shared state to the log.
 */
fun debugLog(message: String) {
    Log.d("ShareData", message)
}
