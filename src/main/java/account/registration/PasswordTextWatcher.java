/*
 * Keeps the registration screen's complete button in step with the two password fields. There is
 * one watcher per field, told apart by mode, and after each edit it enables the button only when
 * both fields hold text. The password field's watcher also copies that field's transformation
 * method onto the confirmation field, so both fields mask their characters the same way.
 */
package account.registration;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;

import com.google.android.material.textfield.TextInputEditText;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.ent.s06.AccountRegistrationFragment;

public final class PasswordTextWatcher implements TextWatcher {

    // 0 watches the password field, any other value the confirmation field.
    public final int mode;
    public final AccountRegistrationFragment fragment;

    public PasswordTextWatcher(AccountRegistrationFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable s) {
        int mode = this.mode;
        AccountRegistrationFragment accountRegistrationFragment = this.fragment;
        switch (mode) {
            case 0:
                boolean state;
                // s is the text of the edited field, and the other field is read from the view.
                // For example, typing "a" into the password while the confirmation is empty gives
                // false.
                if (s == null || s.length() <= 0 || ((TextInputEditText) accountRegistrationFragment.findCachedViewById(R.id.input_password_confirm)).length() <= 0) {
                    state = false;
                } else {
                    state = true;
                }
                int defaultState = AccountRegistrationFragment.DEFAULT_STATE;
                accountRegistrationFragment.setCompleteButtonEnabled(state);
                // The confirmation field takes whatever transformation method the password field
                // has now, and it is set again on every password edit.
                TransformationMethod transformationMethod = ((TextInputEditText) accountRegistrationFragment.findCachedViewById(R.id.input_password)).getTransformationMethod();
                ((TextInputEditText) accountRegistrationFragment.findCachedViewById(R.id.input_password_confirm)).setTransformationMethod(transformationMethod);
                break;
            default:
                boolean enabled;
                // This mirrors mode 0 with the two fields swapped; it does not touch
                // transformation methods.
                if (s != null && s.length() > 0 && ((TextInputEditText) accountRegistrationFragment.findCachedViewById(R.id.input_password)).length() > 0) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                mode = AccountRegistrationFragment.DEFAULT_STATE;
                accountRegistrationFragment.setCompleteButtonEnabled(enabled);
        }
    }
}
