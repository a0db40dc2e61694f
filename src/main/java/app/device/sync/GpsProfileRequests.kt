/*
 * Both saves follow one path. First they show loading through the fragment. They then run the
 * request on the IO dispatcher in the deps' lifecycle scope and update the local store through the
 * repository. Finally they switch to Main to navigate or report. Success needs a non-null response
 * that ResponseChecker accepts; registration also needs a device id in the body.
 */
package app.device.sync

import android.graphics.Bitmap
import android.util.Base64
import app.device2.ShareData
import app.fragment.BaseFragment
import app.network.ApiClient
import app.util.CoroutineUtils
import java.io.ByteArrayOutputStream
import jp.co.oblato.miteneGPS.api.param.UpdateDeviceInfo
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ResponseChecker

/**
 * The profile screen's two saves (ProfileActions calls them on [GpsProfileDeps]): register a new
 * device on the server and store it, or update an owned device's name and image.
 */

/** The profile image as the server takes it: PNG bytes in Base64, or null without an image. */
private fun Bitmap?.toProfileImage(): String? = this?.let {
    val out = ByteArrayOutputStream()
    // The quality 100 is ignored for PNG, which is lossless. Nothing is scaled, so the Base64
    // string grows with the bitmap's pixel size.
    it.compress(Bitmap.CompressFormat.PNG, 100, out)
    // NO_WRAP keeps the string on one line, with no newline inserted every 76 characters.
    Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
}

/**
 * Registers the device [deviceId] (its serial) under [deviceName] (registDevice); on success stores
 * it locally with the server's device id and goes back to the map top, else shows the error.
 */
fun GpsProfileDeps.registerProfile(shareData: ShareData, deviceName: String, deviceId: String, iconImage: Bitmap?, profileId: Int) {
    (view as BaseFragment).sendRequest(null)
    // The request and the repository write run off the main thread, and the lifecycle scope
    // cancels them when the owner is destroyed.
    lifecycleScope.launch(Dispatchers.IO) {
        val response = CoroutineUtils.awaitResponse(
            ApiClient.api.registDevice(UpdateDeviceInfo.RequestRegist(deviceId, deviceName, iconImage.toProfileImage()))
        )
        val newId = response?.body()?.deviceId
        // A successful response without a deviceId counts as a failure and takes the error path.
        if (response != null && ResponseChecker.isSuccessful(response) && newId != null) {
            repository.addDevice(context, lifecycleScope, deviceId, newId, deviceName, iconImage, profileId)
            // The coroutine objects are cast to suspend lambdas so that withContext can run them
            // on Main.
            withContext(Dispatchers.Main, NavigateToFenvaLioCoroutine(shareData, this@registerProfile, null) as suspend CoroutineScope.() -> Unit)
        } else {
            withContext(Dispatchers.Main, ShowErrorCoroutine(this@registerProfile, response, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}

/**
 * Sends [device]'s new name and image (updateDeviceProfile); on success updates the local device
 * and hands it back to the previous screen, else shows the response.
 */
fun GpsProfileDeps.updateProfile(shareData: ShareData, deviceName: String, iconImage: Bitmap?, device: GpsDevice) {
    (view as BaseFragment).sendRequest(null)
    lifecycleScope.launch(Dispatchers.IO) {
        val response = CoroutineUtils.awaitResponse(
            ApiClient.api.updateDeviceProfile(UpdateDeviceInfo.RequestUpdateProfile(device.deviceId, deviceName, iconImage.toProfileImage()))
        )
        // The repository is asked only after the server has accepted; a null result from it also
        // counts as failure.
        val updated = if (response != null && ResponseChecker.isSuccessful(response)) {
            repository.updateDeviceName(context, lifecycleScope, device.deviceId, deviceName, iconImage)
        } else null
        if (updated != null) {
            withContext(Dispatchers.Main, SaveDeviceNameCoroutine(shareData, this@updateProfile, updated, null) as suspend CoroutineScope.() -> Unit)
        } else {
            // Failures here, whether from the server or local, go to ShowResponseCoroutine;
            // registration uses ShowErrorCoroutine instead.
            withContext(Dispatchers.Main, ShowResponseCoroutine(this@updateProfile, response, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
