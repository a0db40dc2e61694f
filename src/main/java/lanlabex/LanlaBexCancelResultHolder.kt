/*
 * Records a cancelled contract for one device, then shows it on the cancelled-devices screen.
 * Inside a coroutine of the given lifecycle scope, the status change, database write and shareData
 * reload run on Dispatchers.IO before navigation starts.
 */
package lanlabex

import androidx.lifecycle.LifecycleCoroutineScope
import app.device2.ShareData
import app.geofence.ContractStatus
import app.settings.operationmode.OperationModeHolder
import jp.co.oblato.miteneGPS.api.param.DeleteAccount
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navutil.ActionDispatcher

/**
 * What the carrier cancellation page (SET-W05) does with its page's result, navigating through
 * [operationModeHolder] (the page's lifecycle and controller).
 */
class LanlaBexCancelResultHolder(
    private val scope: LifecycleCoroutineScope,
    val operationModeHolder: OperationModeHolder
) {

    /**
     * The carrier ended [device]'s contract: its row says so, the screens get the devices anew, and
     * the cancelled devices' screen (SET-S39 on SET-S38) lists it with the day its data goes
     * ([deleteDate], as the page's result gives it).
     */
    fun dispatchCancelPayType(device: GpsDevice, shareData: ShareData, deleteDate: String?) {
        scope.launch {
            withContext(Dispatchers.IO) {
                // The caller's GpsDevice object itself is changed, on the IO thread, before being
                // written.
                device.contractStatus = ContractStatus.Cancelled
                MiteneGpsApp.database.deviceDao().insertDevices(listOf(device))
                shareData.reload()
            }
            // Navigation waits for the write and reload, so the next screen sees the new state. A
            // null deleteDate becomes "", giving one DeleteDevice(serialNumber, "").
            val deviceList = DeleteAccount.Response(listOf(DeleteAccount.Response.DeleteDevice(device.serialNumber, deleteDate ?: "")))
            ActionDispatcher.navigate(operationModeHolder.lifecycle, operationModeHolder.navController,
                ActionTransitionToCancelConformation(deviceList))
        }
    }
}
