/*
 * Shows the email change screen: the current address from the activity-scoped ShareData and a
 * field for the new one. A complete button in the toolbar is enabled only while that field is
 * non-empty. That state is set again on each text change, in resetToolbar and right after the menu
 * is inflated, because the field may already hold text when the menu item is created. Clicks on
 * the menu go to the presenter. showMailError shows or clears a field error, and showing one
 * disables the button.
 */
package jp.co.oblato.miteneGPS.function.set.s22

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.emailchange.EmailChangeDependencies
import app.emailchange.EmailChangeView
import app.fragment.BaseFragment
import jp.co.oblato.miteneGPS.R
import app.settings.operationmode.LocationRepository
import app.settings.operationmode.OperationModeHolder
import androidx.navigation.fragment.NavHostFragment
import app.device2.ShareData

class EmailChangeFragment :
    BaseFragment(R.layout.fragment_set_s22_email_change),
    EmailChangeView {
    lateinit var presenter: EmailChangeDependencies
    private val userViewModel by activityViewModels<ShareData>()
    /**
     * This stays null until clearMenu inflates the menu. Every use goes through ?., so enabling
     * calls made before then do nothing.
     */
    private var completeMenuItem: MenuItem? = null

    override fun isDeviceRegistration() = true

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        presenter =
            EmailChangeDependencies(
                requireContext(),
                lifecycleScope,
                this,
                LocationRepository(),
                OperationModeHolder(
                    lifecycle,
                    NavHostFragment.findNavController(this),
                ),
            )

        hideKeyboardOnTouch()

        // With no user info, the label keeps the text from the layout.
        userViewModel.userInfo?.let { userInfo ->
            requireView().findViewById<TextView>(R.id.label_mail_address).text = userInfo.mailAddress
        }

        // 本文
        requireView().findViewById<TextView>(R.id.label_description_2_2).text =
            getString(R.string.SET_S22_10_2, "mail.example")

        // メールアドレス
        requireView().findViewById<TextInputEditText>(R.id.input_new_mail_address).doAfterTextChanged {
            // Typing any character enables the button, and clearing the field disables it again.
            completeMenuItem?.isEnabled = !it.isNullOrEmpty()
        }
    }

    override fun resetToolbar() {
        super.resetToolbar()
        toolbar?.apply {
            visibility = View.VISIBLE
            setTitle(R.string.SET_S22_2)
        }

        val newMailAddress = requireView().findViewById<TextInputEditText>(R.id.input_new_mail_address).text
        // The button is checked again here, so a field that already holds text keeps it enabled
        // after the toolbar is reset.
        completeMenuItem?.isEnabled = (newMailAddress != null) && (newMailAddress.isNotEmpty())
    }

    override fun clearMenu(
        menu: Menu,
        menuInflater: MenuInflater,
    ) {
        super.clearMenu(menu, menuInflater)
        toolbar?.let {
            menuInflater.inflate(R.menu.menu_complete_button, menu)
            // The first item of the freshly inflated menu is kept as the complete button.
            completeMenuItem = menu.getItem(0)
            // Inside this lambda, it is the clicked MenuItem, not the toolbar, and it is passed to
            // the presenter.
            it.setOnMenuItemClickListener {
                presenter.onCompleteClick(it)
                true
            }
        }
        val newMailAddress = requireView().findViewById<TextInputEditText>(R.id.input_new_mail_address).text
        // Right after inflation, the new item is made to match the text already in the field. For
        // example, if "a" was typed earlier, it starts enabled.
        completeMenuItem?.isEnabled = (newMailAddress != null) && (newMailAddress.isNotEmpty())
    }

    /**
     * A null id only clears the error and does not enable the button again. A message id shows the
     * error and disables the button until the next text change turns it back on.
     */
    fun showMailError(messageId: Int?) {
        if (messageId == null) {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_new_mail_address).error = null
        } else {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_new_mail_address).error = getString(messageId)
            completeMenuItem?.isEnabled = false
        }
    }

    /** No views are cached on this screen; BaseFragment calls this when the view is destroyed. */
    override fun clearFindViewByIdCache() {}

    /** The view of [id] on this screen, which the complete action looks up. */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
