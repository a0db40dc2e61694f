/*
 * Sets up sign-up step 1 each time its view is created: a fresh presenter, the send button and two
 * in-text links. Mail errors are shown through showMailError. A send tap does not run the action
 * directly; it hands TemporaryRegistrationAction 0 to BaseFragment's acquireAndRun together with
 * 200L. Views come from a cache that clearFindViewByIdCache empties.
 */
package jp.co.oblato.miteneGPS.function.ent.s04

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.fragment.BaseFragment
import app.registration.AuthenticationEmailDependencies
import app.registration.RegistrationLinkSpan
import app.registration.TemporaryRegistrationAction
import app.registration.TemporaryRegistrationView
import app.settings.operationmode.LocationRepository
import app.settings.operationmode.OperationModeHolder
import com.google.android.material.textfield.TextInputLayout
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.util.extension.resumedPopBackStack

/**
 * [ENT_S04] Sign-up, step 1: the mail address gets a temporary registration and the
 * authentication mail; the terms and privacy pages are linked. The work is done by
 * app.registration's action and coroutines.
 */
class TemporaryRegistrationFragment :
    BaseFragment(R.layout.fragment_ent_s04_temporary_registration),
    TemporaryRegistrationView {

    /**
     * This is lateinit, valid only once onViewCreated has run.
     */
    lateinit var presenter: AuthenticationEmailDependencies

    /**
     * Maps ids to views of the current view. A null lookup is retried, because getOrPut treats a
     * stored null as missing.
     */
    private val viewCache = HashMap<Int, View?>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = AuthenticationEmailDependencies(
            requireContext(),
            lifecycleScope,
            this,
            LocationRepository(),
            OperationModeHolder(lifecycle, NavHostFragment.findNavController(this))
        )
        hideKeyboardOnTouch()

        // A send button missing from the layout is left unwired.
        findCachedViewById(R.id.btn_send)?.setOnClickListener {
            // The action goes through acquireAndRun with 200L rather than being invoked here.
            acquireAndRun(200L, TemporaryRegistrationAction(this, 0))
        }

        // The terms (span 0) and privacy policy (span 1) links.
        val terms = getString(R.string.ENT_S04_5)
        val privacy = getString(R.string.ENT_S04_6)
        // ENT_S04_8 is a two-slot format filled with the two link texts. Their positions in the
        // result give the span ranges.
        val links = SpannableString(getString(R.string.ENT_S04_8, terms, privacy))
        // 0 and 1 tell RegistrationLinkSpan which page to open. Ranges use the first match of each
        // text; an absent text gives -1 and setSpan throws.
        links.setSpan(RegistrationLinkSpan(this, 0), links.indexOf(terms), links.indexOf(terms) + terms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        links.setSpan(RegistrationLinkSpan(this, 1), links.indexOf(privacy), links.indexOf(privacy) + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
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
            setTitle(R.string.ENT_S04_1)
        }
    }

    override fun onBackPressed() {
        // Back pops this screen through the navigation controller, passing the fragment's
        // lifecycle along.
        NavHostFragment.findNavController(this).resumedPopBackStack(lifecycle)
    }

    /** Shows the mail address error [message] (a string resource) under the field; null clears it. */
    fun showMailError(message: Int?) {
        (findCachedViewById(R.id.input_layout_mail_address) as TextInputLayout).error =
            message?.let { getString(it) }
    }

    /** The view of [id] on this screen, looked up once per view. */
    fun findCachedViewById(id: Int): View? = viewCache.getOrPut(id) { requireView().findViewById(id) }

    /** Forgets the cached views; BaseFragment calls this when the view is destroyed. */
    override fun clearFindViewByIdCache() {
        viewCache.clear()
    }
}
