package app.fragment

import android.content.DialogInterface
import gps.registration.RegistrationActionHandler
import jp.co.oblato.miteneGPS.function.set.s02.GpsDeviceRegistrationFragment

/**
 * Button listener of the screens' dialogs; [kind] tells which dialog button it serves and
 * [target] is the screen it acts on.
 */
class FragmentDialogClickListener(private val kind: Int, private val target: Any) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            // SET_D11 (device already has an owner), positive button: go to sharing the
            // follower code.
            1 -> {
                val fragment = target as GpsDeviceRegistrationFragment
                fragment.acquireAndRun(200L, RegistrationActionHandler(fragment, 1))
            }
        }
    }
}
