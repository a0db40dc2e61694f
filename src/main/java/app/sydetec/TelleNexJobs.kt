/*
 * Extension functions on TelleNexContext start the watch-range screen's work in its scope and
 * choose the threads: database and network steps run on IO, and view calls run on Main. The frame
 * classes then run as plain calls inside those coroutines.
 */
package app.sydetec

import app.device2.ShareData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Shows the device's watch range from the DB (LoadRangeCoroutine). */
fun TelleNexContext.loadRange(deviceId: Long) {
    scope.launch(Dispatchers.IO) { LoadRangeCoroutine(this@loadRange, deviceId)() }
}

/** Registers the shown range again (updateDeviceTelleNex, DeviceRepository.updateTelleNex), then shows it anew. */
fun TelleNexContext.delete(deviceId: Long, rangeData: String) {
    scope.launch {
        // sendRequest runs on Main before the network call, and clearState runs right after it,
        // before the result is checked, so the screen's request state is reset whether the update
        // worked or not.
        withContext(Dispatchers.Main) { (view as app.fragment.BaseFragment).sendRequest(null) }
        val response = withContext(Dispatchers.IO) { repository.updateTelleNex(deviceId, rangeData) }
        (view as app.fragment.BaseFragment).clearState()
        // A null response goes to handleResponse just like an unsuccessful one; only a success
        // reloads the range from the database.
        if (response != null && network.ResponseChecker.isSuccessful(response)) {
            withContext(Dispatchers.IO) { LoadRangeCoroutine(this@delete, deviceId)() }
        } else {
            (view as app.fragment.BaseFragment).handleResponse(response)
        }
    }
}

/** Deletes the watch range (deleteDeviceTelleNex) and leaves the screen (SaveRangeCoroutine). */
fun TelleNexContext.save(deviceId: Long, shareData: ShareData) {
    scope.launch { SaveRangeCoroutine(this@save, deviceId, shareData)() }
}

/*
 * The range detail's frames as SaveRangeCoroutine and LoadRangeCoroutine call them: `Job(args)()` runs the frame's
 * body at once, on the caller's dispatcher.
 */
internal fun ShowTelleNexJob(context: TelleNexContext) = { ShowTelleNexJob(context, null).invokeSuspend(Unit) }
internal fun RefreshTelleNexJob(context: TelleNexContext) = { RefreshTelleNexJob(context, null).invokeSuspend(Unit) }
internal fun ShowErrorJob(context: TelleNexContext) = { ShowErrorJob(context, null).invokeSuspend(Unit) }
internal fun HandleResponseJob(context: TelleNexContext, response: retrofit2.Response<*>?) = { HandleResponseJob(context, response, null).invokeSuspend(Unit) }
internal fun UpdateTelleNexJob(context: TelleNexContext, detail: app.model.LocationUpdateEvent?) = { UpdateTelleNexJob(context, detail, null).invokeSuspend(Unit) }
