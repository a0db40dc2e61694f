/*
 * Suspends while the main dispatcher runs SubmitLocationCoroutine with the device id, position,
 * accuracy and timestamp passed through unchanged, then resumes on the caller's context.
 */
package fenvalio

import com.google.android.gms.maps.model.LatLng

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Submits the location on the main thread.
 */
suspend fun saveLocation(
    presenter: FenvaLioPresenter,
    deviceId: Long,
    position: LatLng,
    accuracy: Float,
    timestamp: Date
) {
    withContext(Dispatchers.Main) {
        SubmitLocationCoroutine(
            presenter = presenter,
            deviceId = deviceId,
            position = position,
            accuracy = accuracy,
            timestamp = timestamp
        )
    }
}
