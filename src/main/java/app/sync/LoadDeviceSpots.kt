/*
 * Builds a MarkerImageLoader on the application context and the caller's scope, creates the spot
 * icon, then saves the device's images, joining each step before the next, and returns the loader.
 */
package app.sync

import app.geofence.DeviceLocation
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import kotlinx.coroutines.CoroutineScope

/**
 * マーカーを読み込む。
 */
suspend fun CoroutineScope.loadDeviceSpots(
    deviceId: Long,
    imageForId: String,
    spotInfo: DeviceLocation
): MarkerImageLoader {
    val markerImageLoader = MarkerImageLoader(
        MiteneGpsApp.instance.applicationContext,
        this
    )
    markerImageLoader.createIconAsync(imageForId, spotInfo).join()
    markerImageLoader.saveImagesAsync(deviceId).join()
    return markerImageLoader
}
