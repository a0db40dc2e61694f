/*
 * Saves a device locally, refreshes the shared dashboard store, then opens registration for that
 * device on the main thread. The database insert happens before the store is notified.
 */
package lanlabex

import app.db.DatabaseProvider
import app.device2.ShareData
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LanlaBexCancelDependencies.syncDevice(
    devices: GpsDevice,
    dashboardDeviceStore: ShareData,
    source: String
) {
    val db = DatabaseProvider.getInstance()
    db.deviceDao().insertDevices(listOf(devices))

    dashboardDeviceStore.showLoading()
    // With no device list in the store, no change notification is sent, though loading was still
    // shown.
    dashboardDeviceStore.devices?.let { deviceList ->
        val deviceIds = deviceList.map { it.deviceId }
        dashboardDeviceStore.notifyDevicesChanged(context, deviceIds, listOf(devices.deviceId))
    }

    withContext(Dispatchers.Main) {
        openDeviceRegistration(context, devices, source)
    }
}
