/*
 * Shows the address the authentication mail went to, under its own toolbar title, and leaves by
 * popping the back stack. The address moves from the arguments into the view model in onArguments,
 * and onViewCreated reads it from there, so it relies on onArguments having run first.
 */
package auth.email

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.fragment.BaseFragment
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.util.extension.resumedPopBackStack

/**
 * [ENT_S05] The authentication mail was sent: says to which address (the "mailAddress"
 * argument), whose link goes on with the registration.
 */
class AuthenticationEmailSendCompleteFragment :
    BaseFragment(R.layout.fragment_ent_s05_authentication_email_send_complete) {

    private val mViewModel: AuthEmailViewModel by viewModels()

    /** The address is kept in the view model, so the text survives a rebuilt view. */
    override fun onArguments(args: Bundle) {
        mViewModel.mailAddress = AuthEmailSendCompleteArgs.fromBundle(args).mailAddress
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The address fills the format argument of ENT_S05_2.
        view.findViewById<TextView>(R.id.text_mail_address).text =
            getString(R.string.ENT_S05_2, mViewModel.mailAddress)
    }

    override fun resetToolbar() {
        super.resetToolbar()
        toolbar?.apply {
            visibility = View.VISIBLE
            setTitle(R.string.ENT_S05_1)
        }
    }

    override fun onBackPressed() {
        // Back goes through resumedPopBackStack with the fragment's lifecycle instead of the
        // default back handling.
        NavHostFragment.findNavController(this).resumedPopBackStack(lifecycle)
    }

    /** No views are cached on this screen. */
    override fun clearFindViewByIdCache() {}
}
