/*
 * Holds several small actions in one callable, chosen by `$arity`: case 0 checks the password
 * fields and starts registration, and the other cases get a fragment, a ViewModelStoreOwner or a
 * ViewModelStore from target. Check results go into the error text of the password layouts, and
 * only input that passes every rule reaches RegistrationCoroutine on the IO dispatcher.
 */
package account.registration

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.ent.s06.AccountRegistrationFragment
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SwitchingFunction0(
    val `$arity`: Int,
    val target: Any?
) : Lambda<Any?>(0), Function0<Any?> {
    override final fun invoke(): Any? {
        when (`$arity`) {
            0 -> {
                val fragment = target as AccountRegistrationFragment
                val email = fragment.mViewModel.mailAddress
                // With no stored email nothing happens, and old errors are not cleared; otherwise
                // both error texts are cleared first so that messages from an earlier attempt do
                // not stay on screen.
                if (email != null) {
                    (fragment.findCachedViewById(R.id.input_layout_password) as TextInputLayout).error = null
                    (fragment.findCachedViewById(R.id.input_layout_password_confirm) as TextInputLayout).error = null
                    val presenter = fragment.presenter
                    val password = (fragment.findCachedViewById(R.id.input_password) as TextInputEditText).text.toString()
                    val passwordConfirm =
                        (fragment.findCachedViewById(R.id.input_password_confirm) as TextInputEditText).text.toString()
                    // Each failed rule adds its own line, so the password "abc" fails both the
                    // length rule and the letter-and-digit rule and shows two lines, while the
                    // non-ASCII rule passes.
                    val passwordError = StringBuilder()
                    val context = presenter.context
                    // The class matches any character outside ASCII, so one such character
                    // anywhere in the password fails this rule.
                    if (Regex("[^[\\p{ASCII}]]").containsMatchIn(password)) {
                        if (passwordError.isNotEmpty()) {
                            passwordError.append("\n")
                        }
                        passwordError.append(context.getString(R.string.ENT_S06_12))
                    }
                    if (password.length < 8) {
                        if (passwordError.isNotEmpty()) {
                            passwordError.append("\n")
                        }
                        passwordError.append(context.getString(R.string.ENT_S06_10))
                    }
                    // The password must contain both a letter and a digit
                    if (!Regex("[a-zA-Z]").containsMatchIn(password) || !Regex("[0-9]").containsMatchIn(password)) {
                        if (passwordError.isNotEmpty()) {
                            passwordError.append("\n")
                        }
                        passwordError.append(context.getString(R.string.ENT_S06_13))
                    }
                    val view = presenter.view
                    if (passwordError.isNotEmpty()) {
                        val message = passwordError.toString()
                        val registrationFragment = view as AccountRegistrationFragment
                        (registrationFragment.findCachedViewById(R.id.input_layout_password) as TextInputLayout).error = message
                        // Submission is turned off on error, and nothing in this case turns it
                        // back on.
                        registrationFragment.setSubmitEnabled(false)
                    }
                    val passwordConfirmError = StringBuilder()
                    // The confirmation is checked on its own, so a short password that also does
                    // not match shows errors under both fields.
                    if (password != passwordConfirm) {
                        if (passwordConfirmError.isNotEmpty()) {
                            passwordConfirmError.append("\n")
                        }
                        passwordConfirmError.append(context.getString(R.string.ENT_S06_11))
                    }
                    if (passwordConfirmError.isNotEmpty()) {
                        val message = passwordConfirmError.toString()
                        val registrationFragment = view as AccountRegistrationFragment
                        (registrationFragment.findCachedViewById(R.id.input_layout_password_confirm) as TextInputLayout).error = message
                        registrationFragment.setSubmitEnabled(false)
                    }
                    // Registration starts only when both checks pass, and it runs off the main
                    // thread so the network calls in RegistrationCoroutine do not block the UI.
                    if (passwordError.isEmpty() && passwordConfirmError.isEmpty()) {
                        (view as AccountRegistrationFragment).onValidationSucceeded()
                        presenter.scope.launch(Dispatchers.IO) {
                            RegistrationCoroutine(presenter, email, password).run()
                        }
                    }
                }
                return Unit
            }
            1 -> {
                return target as Fragment
            }
            // Calls the wrapped function and casts its result, so target must be a Function0 that
            // returns a ViewModelStoreOwner.
            2 -> {
                return (target as Function0<*>).invoke() as ViewModelStoreOwner
            }
            else -> {
                // Any other value reads the Lazy owner, which creates it on first access, and
                // returns its ViewModelStore.
                val owner = (target as Lazy<*>).value as ViewModelStoreOwner
                return owner.viewModelStore
            }
        }
    }
}
