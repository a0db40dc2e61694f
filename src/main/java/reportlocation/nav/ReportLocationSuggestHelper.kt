package reportlocation.nav

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import app.device.DeviceRepository
import app.settings.operationmode.OperationModeHolder
import jp.co.oblato.miteneGPS.function.top.s06.ReportLocationSuggestFragment

/** The weak Wi-Fi hint's (TOP-S06) helper: the screen's scope, repository and the navigation [handler] its buttons go through. */
class ReportLocationSuggestHelper(
    val context: Context,
    val scope: LifecycleCoroutineScope,
    val view: ReportLocationSuggestFragment,
    val repository: DeviceRepository,
    val handler: OperationModeHolder
)
