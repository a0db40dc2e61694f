/*
 * Waits the given delay, then clears the fragment's isNavigating flag on the main thread.
 */
package app.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun BaseFragment.`delayedNavigationCoroutine`(delayMillis: Long) {
    delay(delayMillis)

    withContext(Dispatchers.Main) {
        isNavigating = false
    }
}
