package tutorial

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import app.device.DeviceRepository
import app.settings.operationmode.OperationModeHolder

/**
 * What the device tutorial works with (the screen builds it in onViewCreated): the screen's
 * context and scope, its host, the device repository and the screen's navigation holder.
 * Nothing in the tutorial calls a member of it.
 */
class TutorialPagerAdapter(
    val context: Context,
    val lifecycleCoroutineScope: LifecycleCoroutineScope,
    val pageHost: TutorialPageHost,
    val deviceRepository: DeviceRepository,
    val operationModeHolder: OperationModeHolder,
)
