/*
 * Click handler whose action index picks a presenter call on the registration-top fragment.
 */
package registration

import android.content.Intent
import android.net.Uri
import jp.co.oblato.miteneGPS.function.ent.s02.RegistrationTopFragment

class RegistrationTopClickHandler(private val fragment: RegistrationTopFragment,
                                  private val actionIndex: Int) : (() -> Unit) {
    override fun invoke() {
        // 0 goes to temporary registration and 1 to login; any other index, negatives included,
        // opens the product web page.
        when (actionIndex) {
            0 -> fragment.presenter.transitionToTemporaryRegistration()
            1 -> fragment.presenter.transitionToLogin()
            else -> {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse("https://product.example/gps")
                fragment.presenter.openWebPage(intent)
            }
        }
    }
}
