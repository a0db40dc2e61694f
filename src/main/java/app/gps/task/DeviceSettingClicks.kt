/*
 * Turns a settings-hub button click into navigation or a load for one device, all inside the
 * screen's acquireAndRun. Buttons whose screens need server data first show progress and fetch
 * that data on the IO dispatcher. Plain buttons navigate through deviceRepository's saved-state
 * navigation.
 */
package app.gps.task

import android.view.View
import app.dialog.NoticeDialogBuilder
import app.fragment.BaseFragment
import app.network.ApiClient
import app.util.CoroutineUtils
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.function.set.s06.GpsIndividualSettingFragment
import jp.co.oblato.miteneGPS.util.extension.resumedNavigation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The settings hub's button clicks (GpsIndividualSettingFragment calls `presenter.onClick(v)`):
 * each button opens its screen for the hub's device; the watcher list, notification settings and
 * plan change first load what they show (listDeviceFollower, getDeviceNotification,
 * getSubscriptionItemInfo) and go on through the task package's response actions.
 */
fun PresenterContext.onClick(v: View, device: GpsDevice? = null) {
    // The view must be GpsIndividualSettingFragment; any other view type throws
    // ClassCastException.
    val fragment = view as GpsIndividualSettingFragment
    // An explicit device wins over the view model's; with neither, the click is dropped.
    val target = device ?: fragment.settingViewModel.device ?: return
    fragment.acquireAndRun(200L) {
        // An id not listed below does nothing.
        when (v.id) {
            R.id.btn_change_profile -> navigate(ActionTransitionToGpsDeviceProfileSetting(target, target.generationNo))
            R.id.btn_watching_spot_setting -> navigate(ActionTransitionToLorbeVanSetting(target.deviceId))
            // This block is started on Main; the cast treats RequestDeviceAction, built with no
            // completion, as the launch block.
            R.id.btn_watch_range_setting ->
                scope.launch(Dispatchers.Main, block = RequestDeviceAction(this, target.deviceId, null) as suspend CoroutineScope.() -> Unit)
            // A device that is powered off can't change its mode: only a notice is shown.
            R.id.btn_operation_mode_setting -> if (target.mode == GpsDevice.OperationMode.PowerOff) {
                // Shows only a notice with one dismiss button; no navigation follows.
                NoticeDialogBuilder(fragment.requireContext(), "SET_D14").setTitle(R.string.SET_D14_TITLE)
                    .setMessage(R.string.SET_D14_MESSAGE).setPositiveButton(R.string.SET_D14_BUTTON1, null).show()
            } else {
                navigate(ActionTransitionToOperationModeSetting(target))
            }
            R.id.btn_notification_setting -> {
                // The progress is shown first, on the click's thread, before the load is launched.
                fragment.sendRequest(null)
                scope.launch(Dispatchers.IO, block = GpsDeviceNotificationTask(this, target))
            }
            R.id.btn_watcher_setting -> {
                fragment.sendRequest(null)
                scope.launch(Dispatchers.IO) { loadDeviceWatcherList(target.deviceId, target.name, target.authority) }
            }
            R.id.btn_select_icon_color -> navigate(ActionTransitionToSelectIconColor(target))
            R.id.btn_adjust_location_accuracy ->
                navigate(ActionTransitionToAdjustLocationAccuracy(target.deviceId, target.weakWifiExclusion))
            R.id.btn_plan_change -> {
                fragment.sendRequest(null)
                scope.launch(Dispatchers.IO) {
                    // The plan info is fetched on IO, and SubscriptionInfoAction then handles the
                    // answer on Main with this context and device.
                    val response = CoroutineUtils.awaitResponse(ApiClient.api.getSubscriptionItemInfo())
                    withContext(Dispatchers.Main, SubscriptionInfoAction(response, this@onClick, target, null) as suspend CoroutineScope.() -> Unit)
                }
            }
            // The owner ends the contract; a watcher stops watching.
            R.id.btn_disconnect -> navigate(
                if (target.authority == GpsDevice.Authority.Owner) ActionTransitionToCancellationConfirm(target)
                else ActionTransitionToDisconnectConfirm(target)
            )
            R.id.btn_notification_function_setting -> navigate(ActionTransitionToNoticeButtonFunctionSetting(target))
        }
    }
}

private fun PresenterContext.navigate(directions: androidx.navigation.NavDirections) {
    // Every plain button navigates this one way, through the settings controller and its saved
    // state.
    deviceRepository.settings.resumedNavigation(deviceRepository.savedState, directions)
}
