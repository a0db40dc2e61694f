/*
 * Sends the user back to the registration top screen through the fragment's presenter when a back
 * press reaches this callback.
 */
package account.registration

import androidx.activity.OnBackPressedCallback
import jp.co.oblato.miteneGPS.function.ent.s06.AccountRegistrationFragment
import kotlin.jvm.internal.Lambda

class BackPressCallback(val mParentFragment: AccountRegistrationFragment) : Lambda<Unit>(1), Function1<OnBackPressedCallback, Unit> {
    override final fun invoke(callback: OnBackPressedCallback) {
        mParentFragment.presenter.navigateToRegistrationTop()
    }
}
