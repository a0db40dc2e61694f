/*
 * Keeps the device object and the previous screen's saved state in step with the server. The flag
 * is written to the shared GpsDevice, and handed back, only after updateDeviceNotice reports that
 * it was saved.
 */
package app.device.update

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import app.fragment.BaseFragment
import app.settings.operationmode.LocationRepository
import app.settings.operationmode.OperationModeHolder
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import noticebutton.NoticeButtonView

/**
 * Presenter of the notice button function screen (NoticeButtonFunctionSettingFragment): sends the
 * switch's new state (updateDeviceNotice) and, once saved, hands it back to the settings hub under
 * "notification_function".
 */
class NoticeButtonController(
    val context: Context,
    val scope: LifecycleCoroutineScope,
    val view: NoticeButtonView,
    val repository: LocationRepository,
    val holder: OperationModeHolder,
) {
    fun updateDevice(device: GpsDevice, enable: Boolean) {
        val fragment = view as BaseFragment
        fragment.sendRequest(null)
        scope.launch(Dispatchers.IO) {
            updateDeviceNotice(this@NoticeButtonController, device.deviceId, enable, fragment.viewModel) { saved ->
                if (saved) {
                    // Stored as 1 or 0, so enable true becomes 1, and the hub reads 1 back under
                    // the key.
                    device.noticeButtonSetting = if (enable) 1 else 0
                    // With no previous back-stack entry, nothing is handed back, but the device is
                    // still changed.
                    holder.settings.previousBackStackEntry?.savedStateHandle?.set("notification_function", device.noticeButtonSetting)
                }
            }
        }
    }
}
