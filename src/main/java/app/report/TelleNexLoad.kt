/*
 * Refreshes one device's watch range and action ranges from the server into the database, then
 * rebuilds the list from whatever is stored. Both requests run one after the other on IO, and each
 * writes only when its own answer succeeded with a body. The remaining functions forward saves to
 * the gate coroutines or run a frame at once on the calling thread.
 */
package app.report

import app.geofence.ChangeReason
import app.model.AutoUpdateMode
import app.model.LocationUpdateEvent
import app.network.ApiClient
import app.util.CoroutineUtils
import jp.co.oblato.miteneGPS.api.param.DeviceTelleNex
import jp.co.oblato.miteneGPS.api.param.ListDeviceActionRange
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import app.device2.ShareData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.ResponseChecker

/**
 * The watch-range list's load (SET-S33): the device's watch range (getDeviceTelleNex) and its
 * learned action ranges (listDeviceActionRange) are stored in the DB (watch_range, action_range),
 * then the list is built from the DB (loadActionRanges). A failed request keeps what is stored.
 */
fun TelleNexPresenter.loadRange(deviceId: Long) {
    scope.launch(Dispatchers.IO) {
        // The database is taken once and used for both writes.
        val db = MiteneGpsApp.database
        // An exception, an unsuccessful status or an empty body each skip the watch-range write.
        runCatching { CoroutineUtils.awaitResponse(ApiClient.api.getDeviceTelleNex(DeviceTelleNex.Request(deviceId))) }
            .getOrNull()?.takeIf { ResponseChecker.isSuccessful(it) }?.body()?.let { range ->
                val data = range.data
                // Null or empty range data deletes the stored watch range.
                if (data.isNullOrEmpty()) {
                    db.telleNexDao().deleteById(deviceId)
                } else {
                    // Only mode 1 means Auto; 0 or any other number is stored as Manual.
                    val mode = if (range.mode == 1) AutoUpdateMode.Auto else AutoUpdateMode.Manual
                    db.telleNexDao().insertEvent(LocationUpdateEvent(deviceId, mode, ChangeReason(data)))
                }
            }
        // Runs even when the first request failed; a null list leaves the stored action ranges
        // untouched.
        runCatching { CoroutineUtils.awaitResponse(ApiClient.api.listDeviceActionRange(ListDeviceActionRange.Request(deviceId, null))) }
            .getOrNull()?.takeIf { ResponseChecker.isSuccessful(it) }?.body()?.actionRangeList?.let {
                db.deviceDao().replaceActionRanges(deviceId, it)
            }
        // Always runs last, so the list reflects the database even when both requests failed.
        loadActionRanges(this@loadRange, deviceId)
    }
}

/** Builds the list on the main thread (TelleNexSetupCoroutine's body). */
fun telleNexSetup(presenter: TelleNexPresenter, range: LocationUpdateEvent?, actionRanges: List<Any?>) {
    // Runs the frame's body directly on the calling thread, with no completion.
    TelleNexSetupCoroutine(presenter, range, actionRanges, null).invokeSuspend(Unit)
}

/** The auto/manual switch (changeTelleNexMode), through ReportGateCoroutine; [callback] hears whether it was saved. */
suspend fun saveRangeSettings(presenter: TelleNexPresenter, deviceId: Long, isManual: Boolean, shareData: ShareData, callback: (Any?) -> Unit) =
    ReportGateCoroutine(presenter, deviceId, isManual, shareData) { callback(it) }

/** An action range made the watch range (updateDeviceTelleNex), through RetryGateCoroutine; [onDone] reloads the list. */
suspend fun updateRange(presenter: TelleNexPresenter, deviceId: Long, range: String, shareData: ShareData, onDone: () -> Any?) =
    RetryGateCoroutine(presenter, deviceId, range, shareData) { onDone() }

/* The watch-range list's frames as ReportGateCoroutine and RetryGateCoroutine call them: each runs at once. */
internal fun TelleNexProgressCoroutine(holder: TelleNexPresenter) = TelleNexProgressCoroutine(holder, null).invokeSuspend(Unit)
internal fun TelleNexRefreshCoroutine(holder: TelleNexPresenter) = TelleNexRefreshCoroutine(holder, null).invokeSuspend(Unit)
internal fun TelleNexCallbackCoroutine(holder: TelleNexPresenter, report: retrofit2.Response<*>?, callback: (Boolean) -> Unit) =
    TelleNexCallbackCoroutine(holder, report, callback, null).invokeSuspend(Unit)
internal fun TelleNexHideProgressCoroutine(holder: TelleNexPresenter) = TelleNexHideProgressCoroutine(holder, null).invokeSuspend(Unit)
internal fun TelleNexReloadCoroutine(holder: TelleNexPresenter) = TelleNexReloadCoroutine(holder, null).invokeSuspend(Unit)
internal fun TelleNexResponseCoroutine(holder: TelleNexPresenter, report: retrofit2.Response<*>?) = TelleNexResponseCoroutine(holder, report, null).invokeSuspend(Unit)
