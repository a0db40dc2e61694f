/*
 * Sets up the login screen each time its view is created. A new presenter is bound to the view's
 * navigation, and text watchers go on both fields. Three buttons and two in-text links are each
 * routed to an app.login class by a number. Those classes get the fragment and call back into it,
 * e.g. onEmptyMailAddress and showLoginError. Views come from a per-view cache that
 * clearFindViewByIdCache empties.
 */
package jp.co.oblato.miteneGPS.function.ent.s03

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.dialog.SelectionDialog
import app.fragment.BaseFragment
import app.login.LinkSpan
import app.login.LoginClickListener
import app.login.LoginDialogClickListener
import app.login.LoginInputWatcher
import app.login.LoginPresenter
import app.login.LoginView
import app.settings.operationmode.LocationRepository
import app.settings.operationmode.OperationModeHolder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.util.extension.resumedPopBackStack

/**
 * [ENT_S03] Login: the mail address and password log in; the screen also leads to password
 * resetting, the FAQ and the terms and privacy pages. The work is done by app.login's presenter,
 * listeners and coroutines.
 */
class LoginFragment : BaseFragment(R.layout.fragment_ent_s03_login), LoginView {

    companion object {
        /** Read by the screen's listeners before they act; carries nothing. */
        @JvmField
        val flags = 0
    }

    /**
     * This is lateinit, valid only once onViewCreated has run.
     */
    lateinit var presenter: LoginPresenter

    /**
     * Maps ids to views of the current view. A null lookup is not remembered, because getOrPut
     * treats a stored null as missing.
     */
    private val viewCache = HashMap<Int, View?>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = LoginPresenter(
            requireContext(),
            lifecycleScope,
            this,
            LocationRepository(),
            OperationModeHolder(lifecycle, NavHostFragment.findNavController(this))
        )
        hideKeyboardOnTouch()

        (findCachedViewById(R.id.input_mail_address) as TextInputEditText).addTextChangedListener(LoginInputWatcher(this, 0))
        (findCachedViewById(R.id.input_password) as TextInputEditText).addTextChangedListener(LoginInputWatcher(this, 1))
        // A button missing from the layout is simply not wired. Numbers 0, 1 and 2 choose login,
        // password reset and FAQ in LoginClickListener.
        findCachedViewById(R.id.btn_login)?.setOnClickListener(LoginClickListener(this, 0))
        findCachedViewById(R.id.btn_password_reset)?.setOnClickListener(LoginClickListener(this, 1))
        findCachedViewById(R.id.btn_faq)?.setOnClickListener(LoginClickListener(this, 2))

        // The terms (span 0) and privacy policy (span 1) links.
        val terms = getString(R.string.ENT_S03_7)
        // ENT_S03_9 is a format with two slots, filled with the two link texts. The span ranges
        // below are found by searching the result for those texts.
        val privacy = getString(R.string.ENT_S03_8)
        val links = SpannableString(getString(R.string.ENT_S03_9, terms, privacy))
        // indexOf finds the first occurrence, e.g. a terms text at 10 with length 5 spans 10 to
        // 15. If the text is absent, indexOf gives -1 and setSpan throws.
        links.setSpan(LinkSpan(this, 0), links.indexOf(terms), links.indexOf(terms) + terms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        links.setSpan(LinkSpan(this, 1), links.indexOf(privacy), links.indexOf(privacy) + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        (findCachedViewById(R.id.text_links) as TextView).apply {
            text = links
            // LinkMovementMethod passes taps on the text to the spans.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun resetToolbar() {
        super.resetToolbar()
        // When toolbar is null, only the base reset runs.
        toolbar?.apply {
            visibility = View.VISIBLE
            setTitle(R.string.ENT_S03_1)
        }
    }

    override fun onBackPressed() {
        // Back pops this screen through the navigation controller, passing the fragment's
        // lifecycle along.
        NavHostFragment.findNavController(this).resumedPopBackStack(lifecycle)
    }

    /** The mail address is empty (after trimming): says so under the field. */
    fun onEmptyMailAddress() {
        (findCachedViewById(R.id.input_layout_mail_address) as TextInputLayout).error = getString(R.string.ENT_S03_10)
    }

    /**
     * The address or password is wrong: a dialog says so and offers password resetting and the
     * FAQ.
     */
    fun showLoginError() {
        (findCachedViewById(R.id.input_layout_mail_address) as TextInputLayout).error = null
        // The mail field's error is cleared first, so the dialog is the only report. The positive
        // button has no listener and only dismisses; the other two go through
        // LoginDialogClickListener 0 and 1.
        SelectionDialog(requireContext(), "ENT_D01")
            .setMessage(R.string.ENT_D01_MESSAGE)
            .setPositiveButton(R.string.ENT_D01_BUTTON1, null)
            .setNegativeButton(R.string.ENT_D01_BUTTON2, LoginDialogClickListener(this, 0))
            .setNeutralButton(R.string.ENT_D01_BUTTON3, LoginDialogClickListener(this, 1))
            .show()
    }

    /** The view of [id] on this screen, looked up once per view. */
    fun findCachedViewById(id: Int): View? = viewCache.getOrPut(id) { requireView().findViewById(id) }

    /** The same as [findCachedViewById]. */
    fun findView(id: Int): View? = findCachedViewById(id)

    /** Forgets the cached views; BaseFragment calls this when the view is destroyed. */
    override fun clearFindViewByIdCache() {
        viewCache.clear()
    }
}
