/*
 * Holds the splash's context, lifecycle scope and operation-mode holder. loginMode stays null
 * until it is set, and mailAddress is never null.
 */
package app.dallelor

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import app.settings.operationmode.OperationModeHolder

/**
 * The splash screen's presenter: decides where the app goes after the splash
 * ([checkLoginAndNavigate]).
 */
class DalleLorPresenter(
    val context: Context,
    val scope: LifecycleCoroutineScope,
    val operationMode: OperationModeHolder
) {
    var loginMode: LoginMode? = null
    var mailAddress: String = ""
}
