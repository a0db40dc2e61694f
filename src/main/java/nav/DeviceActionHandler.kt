package nav

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController

/**
 * A screen's lifecycle and nav controller, which its presenter navigates with once the screen is resumed.
 */
class DeviceActionHandler(val lifecycle: Lifecycle, val navController: NavController)
