/*
 * Static navigation helpers that hand every step to the lifecycle-aware extensions
 * resumedNavigation and resumedPopBackStack, passing the screen's Lifecycle along with its
 * NavController. The other names only forward to popBackStack and navigate, so every route shares
 * the same timing rule.
 */
package navutil

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import jp.co.oblato.miteneGPS.util.extension.resumedNavigation
import jp.co.oblato.miteneGPS.util.extension.resumedPopBackStack

/**
 * Navigation steps taken once the screen is resumed (the app's one navigation helper, imported under several
 * package names).
 */
object ActionDispatcher {
    /** Goes back from the screen (now, or when it is next resumed). */
    @JvmStatic
    fun popBackStack(lifecycle: Lifecycle, navController: NavController) {
        // @JvmStatic lets Java callers write ActionDispatcher.popBackStack without going through
        // INSTANCE.
        navController.resumedPopBackStack(lifecycle)
    }

    /** The same as [popBackStack], under the name other callers use. */
    @JvmStatic
    fun navigateBack(lifecycle: Lifecycle, navController: NavController) = popBackStack(lifecycle, navController)

    /** Takes [directions] from the screen (now, or when it is next resumed). */
    @JvmStatic
    fun navigate(lifecycle: Lifecycle, navController: NavController, directions: NavDirections) {
        // All forward navigation passes through here, so a change to when or how steps run belongs
        // in resumedNavigation rather than in the callers.
        navController.resumedNavigation(lifecycle, directions)
    }

    /** The same as [navigate], under the name other callers use. */
    @JvmStatic
    fun dispatch(lifecycle: Lifecycle, navController: NavController, directions: NavDirections) =
        navigate(lifecycle, navController, directions)

    /** Goes back to [destinationId] (kept); false when it is not on the back stack. */
    @JvmStatic
    fun popBackStackTo(destinationId: Int, lifecycle: Lifecycle, navController: NavController): Boolean =
        navController.resumedPopBackStack(lifecycle, destinationId, false)
}
