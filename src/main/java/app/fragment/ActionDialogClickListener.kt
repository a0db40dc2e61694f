package app.fragment

import android.content.DialogInterface
import follower.addDeviceFollowerLambda
import jp.co.oblato.miteneGPS.function.set.s12.FollowerAuthenticationCodeInputFragment

/**
 * Button listener of the screens' dialogs that act on an id; [kind] tells which dialog button it
 * serves, [target] is the screen and [id] the id it acts on.
 */
class ActionDialogClickListener(
    private val target: Any,
    private val id: Long,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            // SET_D04 (add this account as a watcher of the device?), positive button: adds it
            // (AddDeviceFollower) to the device [id].
            1 -> {
                val fragment = target as FollowerAuthenticationCodeInputFragment
                fragment.acquireAndRun(200L, addDeviceFollowerLambda(fragment, id))
            }
        }
    }
}
