package actionrange

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import app.settings.operationmode.OperationModeHolder
import rangeedit.TelleNexUpdater

/**
 * The action range screen's (TOP-S05) presenter: its scope, its view, the updater that saves a
 * range as the device's watch range (app.evraro's share steps) and its navigation. The context is
 * not kept.
 */
class ActionRangeMapController(
    context: Context,
    @JvmField val scope: LifecycleCoroutineScope,
    @JvmField val view: ActionRangeMapListener,
    @JvmField val repository: TelleNexUpdater,
    @JvmField val topPresenterHolder: OperationModeHolder,
)
