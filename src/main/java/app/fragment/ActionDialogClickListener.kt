/*
 * Dispatches a dialog button by kind to one of two actions on device id. It acts the same
 * whichever button calls it, and kinds other than 1 and 2 do nothing.
 */
package app.fragment

import app.gps.task.ActionTransitionToAdjustLocationAccuracy
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment
import jp.co.oblato.miteneGPS.util.extension.resumedNavigation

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
                // The add runs through the screen's acquireAndRun, which receives the
                // follower-adding lambda built for this id.
                fragment.acquireAndRun(200L, addDeviceFollowerLambda(fragment, id))
            }
            // TOP_D16 (improve the position accuracy of device [id]?), positive button: the
            // device's adjust-location-accuracy setting.
            2 -> {
                val fragment = target as FenvaLioFragment
                // With no matching device in the shared list, or no list at all, the click ends
                // without navigating.
                val device = fragment.getShareData().devices?.find { it.deviceId == id } ?: return
                // Navigation goes through the router's settings with its saved state, carrying the
                // id and the found device's weakWifiExclusion.
                fragment.presenter.router.settings.resumedNavigation(fragment.presenter.router.savedState,
                    ActionTransitionToAdjustLocationAccuracy(id, device.weakWifiExclusion))
            }
        }
    }
}
