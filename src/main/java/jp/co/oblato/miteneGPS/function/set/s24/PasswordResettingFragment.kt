/*
 * Hosts the password reset request screen, where a mail address is entered and sent through a
 * PasswordResettingPresenter. onArguments copies the navigation argument's mail address into the
 * fragment-scoped PasswordResettingViewModel, and onViewCreated reads it back. When an address is
 * present, onViewCreated fills and locks the address field and enables the send button. Edits to
 * the field go to presenter.checkMailAddress, and showMailError shows or clears a message on the
 * field's layout.
 */
package jp.co.oblato.miteneGPS.function.set.s24

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.fragment.BaseFragment
import app.passwordreset.PasswordResettingFragmentArgs
import app.passwordreset.PasswordResettingPresenter
import app.passwordreset.PasswordResettingView
import app.passwordreset.PasswordResettingViewModel
import app.settings.operationmode.LocationRepository
import app.settings.operationmode.OperationModeHolder
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import jp.co.oblato.miteneGPS.R

class PasswordResettingFragment :
    BaseFragment(R.layout.fragment_set_s24_password_resetting),
    PasswordResettingView {
    /**
     * 画面用データを保持するViewModel
     */
    private val resetViewModel: PasswordResettingViewModel by viewModels()

    /**
     * プレゼンター
     */
    lateinit var presenter: PasswordResettingPresenter

    override fun onArguments(args: Bundle) {
        val navArgs = PasswordResettingFragmentArgs.fromBundle(args)
        // onViewCreated reads this value back, so the field is prefilled and locked only if this
        // has run before it.
        resetViewModel.mailAddress = navArgs.mailAddress
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Presenterの設定
        presenter =
            PasswordResettingPresenter(
                requireContext(),
                lifecycleScope,
                this,
                LocationRepository(),
                OperationModeHolder(lifecycle, NavHostFragment.findNavController(this))
            )

        hideKeyboardOnTouch()

        // A null address leaves the field editable and the send button in the state the layout
        // gives it.
        val mailAddress = resetViewModel.mailAddress
        if (mailAddress != null) {
            requireView().findViewById<TextInputEditText>(R.id.input_mail_address).setText(mailAddress)
            // Disabling the field and clearing both focus flags keeps the prefilled address from
            // being edited.
            requireView().findViewById<TextInputEditText>(R.id.input_mail_address).isEnabled = false
            requireView().findViewById<TextInputEditText>(R.id.input_mail_address).isFocusable = false
            requireView().findViewById<TextInputEditText>(R.id.input_mail_address).isFocusableInTouchMode = false
            requireView().findViewById<TextInputEditText>(R.id.input_mail_address).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_tertiary
                )
            )
            // The surrounding TextInputLayout is disabled too, so the whole field looks inactive
            // and not just its text.
            requireView().findViewById<TextInputLayout>(R.id.input_layout_mail_address).isEnabled = false
            // 初期値が入っていれば送信ボタン有効
            requireView().findViewById<MaterialButton>(R.id.btn_send).isEnabled = true
        }
        // The watcher is attached after the prefill, so the setText above does not trigger
        // checkMailAddress. Every later change passes the whole current text to the presenter.
        requireView().findViewById<TextInputEditText>(R.id.input_mail_address).addTextChangedListener { text ->
            presenter.checkMailAddress(text.toString())
        }
        requireView().findViewById<MaterialButton>(R.id.btn_send).setOnClickListener {
            presenter.clickResetPassword()
        }
    }

    fun showMailError(stringResource: Int?) {
        // A null resource clears the error text and leaves the send button as it is. A resource id
        // shows that string as the error and disables sending.
        if (stringResource == null) {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_mail_address).error =
                null
        } else {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_mail_address).error =
                getString(stringResource)
            requireView().findViewById<MaterialButton>(R.id.btn_send).isEnabled = false
        }
    }

    override fun resetToolbar() {
        super.resetToolbar()
        toolbar?.apply {
            visibility = View.VISIBLE
            setTitle(R.string.SET_S24_2)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** No views are cached on this screen; BaseFragment calls this when the view is destroyed. */
    override fun clearFindViewByIdCache() {}

    /** The view of [id] on this screen, which the reset actions look up. */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
