/*
 * Routes a dialog button by kind to the matching screen's action. An unlisted kind does nothing,
 * and the pressed button is not checked.
 */
package app.fragment

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import app.emailchange.EmailChangeViewModelLambda
import gps.registration.RegistrationActionHandler
import jp.co.oblato.miteneGPS.function.set.s02.GpsDeviceRegistrationFragment
import jp.co.oblato.miteneGPS.function.set.s20.AccountSettingFragment
import jp.co.oblato.miteneGPS.function.set.s22.EmailChangeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import member.MemberInfoLambda
import jp.co.oblato.miteneGPS.function.set.s11.MemberInfoFragment

/**
 * Button listener of the screens' dialogs; [kind] tells which dialog button it serves, [target]
 * is the screen it acts on and [argument] what the button needs besides.
 */
class FragmentDialogClickListener @JvmOverloads constructor(
    private val kind: Int,
    private val target: Any,
    private val argument: Any? = null
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Each branch casts target to its own type, so a kind paired with the wrong target throws
        // ClassCastException.
        when (kind) {
            // SET_D11 (device already has an owner), positive button: go to sharing the
            // follower code.
            1 -> {
                val fragment = target as GpsDeviceRegistrationFragment
                // Registration goes on through acquireAndRun with the RegistrationActionHandler of
                // case 1.
                fragment.acquireAndRun(200L, RegistrationActionHandler(fragment, 1))
            }
            // SET_D03 (remove this watcher?) on the member info screen, positive button: removes
            // the watcher.
            3 -> MemberInfoLambda(target as MemberInfoFragment, 1).invoke()
            // SET_D10 (log out?) on account settings, positive button: clears the login and this
            // device's data, then goes back to the launch (the splash routes to the registration
            // top).
            4 -> {
                val fragment = target as AccountSettingFragment
                // Logout runs off the main thread in the fragment's lifecycleScope, so it is
                // cancelled if that lifecycle is destroyed first. toLaunch runs only when
                // LogoutTask invokes its callback.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    // LogoutTask.run is called directly on the IO thread, not launched again.
                    LogoutTask(fragment) { fragment.toLaunch {} }.run()
                }
            }
            // SET_D07 (the new e-mail address is saved), positive button: back to the map top.
            5 -> EmailChangeViewModelLambda(target as EmailChangeFragment, 2).invoke()
            // SET_D38 (go on to carrier billing?) on the payment method screen, positive button:
            // starts the carrier billing flow (a PayRequestLambda).
            6 -> (target as Function0<*>).invoke()
        }
    }
}
