/*
 * Reads the mail address from the navigation arguments into a fragment-scoped view model. Each
 * view then gets a presenter, shows the address and watches both password fields. The complete
 * button lives in the options menu: clearMenu inflates it and sets its starting state, and the
 * watchers later toggle it through setCompleteButtonEnabled. Back presses go to a dispatcher
 * callback bound to the view's lifecycle.
 */
package jp.co.oblato.miteneGPS.function.ent.s06

import account.registration.AccountRegistrationArgs
import account.registration.BackPressCallback
import account.registration.CompleteMenuItemListener
import account.registration.PasswordTextWatcher
import account.registration.RegistrationPresenter
import account.registration.RegistrationView
import account.registration.RegistrationViewModel
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.fragment.BaseFragment
import app.settings.operationmode.LocationRepository
import app.settings.operationmode.OperationModeHolder
import com.google.android.material.textfield.TextInputEditText
import jp.co.oblato.miteneGPS.R

/**
 * [ENT_S06] Sign-up, step 2: the password of the new account for the temporarily registered
 * mail address (the "mailAddress" argument), typed twice; the complete button registers the
 * account and logs in. The work is done by account.registration's presenter, listeners and
 * coroutines.
 */
class AccountRegistrationFragment :
    BaseFragment(R.layout.fragment_ent_s06_account_registration),
    RegistrationView {

    companion object {
        /** Read by the screen's listeners before they act; carries nothing. */
        @JvmField
        val DEFAULT_STATE = 0
    }

    /**
     * This is lateinit, valid only once onViewCreated has run.
     */
    lateinit var presenter: RegistrationPresenter

    /**
     * Scoped to the fragment, not its view, so the address set in onArguments is still there when
     * the view is rebuilt.
     */
    val mViewModel: RegistrationViewModel by viewModels()

    /**
     * Kept so the enabled state can change after the menu is built. It is null until clearMenu
     * runs, and until then setCompleteButtonEnabled does nothing.
     */
    private var completeMenuItem: MenuItem? = null

    /**
     * Maps ids to views of the current view. A null lookup is retried, because getOrPut treats a
     * stored null as missing.
     */
    private val viewCache = HashMap<Int, View?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The complete button is in the options menu.
        setHasOptionsMenu(true)
    }

    /** The address is kept in the view model, so it survives a rebuilt view. */
    override fun onArguments(args: Bundle) {
        // The address is read from the arguments through AccountRegistrationArgs.fromBundle.
        mViewModel.mailAddress = AccountRegistrationArgs.fromBundle(args).mailAddress
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = RegistrationPresenter(
            requireContext(),
            lifecycleScope,
            this,
            LocationRepository(),
            OperationModeHolder(lifecycle, NavHostFragment.findNavController(this))
        )
        hideKeyboardOnTouch()
        // The callback is bound to viewLifecycleOwner, so it is removed with the view. Each
        // rebuilt view registers one new callback rather than piling them up.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = BackPressCallback(this))

        (findCachedViewById(R.id.text_mail_address) as TextView).text = getString(R.string.ENT_S06_2, mViewModel.mailAddress)
        (findCachedViewById(R.id.input_password) as TextInputEditText).addTextChangedListener(PasswordTextWatcher(this, 0))
        (findCachedViewById(R.id.input_password_confirm) as TextInputEditText).addTextChangedListener(PasswordTextWatcher(this, 1))
    }

    override fun clearMenu(menu: Menu, menuInflater: MenuInflater) {
        super.clearMenu(menu, menuInflater)
        menuInflater.inflate(R.menu.menu_complete_button, menu)
        // The item just inflated gets CompleteMenuItemListener. For example, with a password typed
        // and the confirm field empty it starts disabled. When the view is gone it starts disabled
        // without touching the fields.
        completeMenuItem = menu.findItem(R.id.item_complete_button).apply {
            setOnMenuItemClickListener(CompleteMenuItemListener(this@AccountRegistrationFragment))
            // Enabled while both password fields are filled in.
            isEnabled = view != null &&
                (findCachedViewById(R.id.input_password) as TextInputEditText).length() > 0 &&
                (findCachedViewById(R.id.input_password_confirm) as TextInputEditText).length() > 0
        }
    }

    override fun resetToolbar() {
        super.resetToolbar()
        toolbar?.apply {
            visibility = View.VISIBLE
            // When toolbar is null, only the base reset runs.
            setTitle(R.string.ENT_S06_1)
        }
    }

    /** Enables or disables the complete button. */
    fun setCompleteButtonEnabled(enabled: Boolean) {
        // Has no effect before the menu is built.
        completeMenuItem?.isEnabled = enabled
    }

    /** The same as [setCompleteButtonEnabled]. */
    fun setSubmitEnabled(enabled: Boolean) {
        // The same toggle under another name.
        setCompleteButtonEnabled(enabled)
    }

    /** The passwords passed the checks: the progress shows while the account is registered. */
    fun onValidationSucceeded() {
        // The same sendRequest(null) call IconColorPresenter makes before its request.
        sendRequest(null)
    }

    /** The view of [id] on this screen, looked up once per view. */
    fun findCachedViewById(id: Int): View? = viewCache.getOrPut(id) { requireView().findViewById(id) }

    /** Forgets the cached views; BaseFragment calls this when the view is destroyed. */
    override fun clearFindViewByIdCache() {
        viewCache.clear()
    }
}
