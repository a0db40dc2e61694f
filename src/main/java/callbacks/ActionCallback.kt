/*
 * Passes a chosen dialog action to the handler of the screen picked by kind. Kind 15 builds a
 * ProfileActions with 1, the action and the fragment, and runs it at once.
 */
package callbacks

import androidx.fragment.app.Fragment
import app.device.sync.ProfileActions
import app.dialog.MenuAction

/**
 * Listener of the screens' choice dialogs; [kind] tells which screen's dialog of [fragment] it
 * serves (15: the device profile's photo source).
 */
class ActionCallback(private val kind: Int, private val fragment: Fragment) : (MenuAction) -> Unit {
    override fun invoke(action: MenuAction) {
        // Any other kind drops the action.
        when (kind) {
            15 -> ProfileActions(1, action, fragment).invoke()
        }
    }
}
