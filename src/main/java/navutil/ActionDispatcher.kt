package navutil

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import jp.co.oblato.miteneGPS.util.extension.resumedPopBackStack

/**
 * Navigation steps taken once the screen is resumed.
 */
object ActionDispatcher {
    /** Goes back from the screen (now, or when it is next resumed). */
    @JvmStatic
    fun popBackStack(lifecycle: Lifecycle, navController: NavController) {
        navController.resumedPopBackStack(lifecycle)
    }
}
