/*
 * Calls the change-price-plan API. On success it writes the new plan to the stored device row and
 * to the passed-in device object, then hands off to DeviceSubmitCoroutine on the main thread. A
 * null or unsuccessful result goes to PricingResponseCoroutine and nothing is updated.
 */
package pricingplan

import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import jp.co.oblato.miteneGPS.api.param.ChangePricePlan
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.ApiClient
import app.device2.ShareData
import app.util.CoroutineUtils
import network.ResponseChecker

suspend fun PricingPlanChangeCoroutine(
    state: PricingPlanContext,
    device: GpsDevice,
    planId: Int,
    planActionString: String,
    shareData: ShareData
) {
    var r = CoroutineUtils.executeApi(
        ApiClient.service.changePricePlan(
            ChangePricePlan.Request(
                planActionString,
                planId,
                device.deviceId
            )
        )
    )
    if (r == null || !ResponseChecker.isSuccess(r)) {
        withContext(Dispatchers.Main) {
            PricingResponseCoroutine(state, r, null).invokeSuspend(Unit)
        }
        return
    }

    val deviceId = device.deviceId
    val deviceDao = MiteneGpsApp.database.deviceDao()
    val device2 = deviceDao.getDeviceById(deviceId)

    // If no row exists for this id, the database is left unchanged, but the in-memory device is
    // still updated below.
    if (device2 != null) {
        device2.pricePlan = planId
        // The setting is derived after pricePlan changes: 1 for a special plan, 0 otherwise.
        device2.noticeButtonSetting = if (device2.isSpecialPlan) 1 else 0
        deviceDao.updateDevice(device2)
    }

    shareData.refresh()

    device.pricePlan = planId

    val noticeButtonSetting = if (device.isSpecialPlan) 1 else 0
    device.noticeButtonSetting = noticeButtonSetting

    // launch is used instead of withContext, so this function returns without waiting for
    // DeviceSubmitCoroutine.
    state.scope.launch(Dispatchers.Main) {
        DeviceSubmitCoroutine(state, device, null).invokeSuspend(Unit)
    }
}
