/*
 * Keeps the login button enabled only while both the mail address and the password hold text,
 * checking again after each edit.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.ent.s03.LoginFragment;

public final class LoginInputWatcher implements TextWatcher {

    public final int actionId;
    public final LoginFragment fragment;

    public LoginInputWatcher(LoginFragment loginFragment, int i) {
        this.actionId = i;
        this.fragment = loginFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // actionId names the other field to test along with the edited text: 0 tests the password
        // field, and any other value tests the mail address field.
        switch (this.actionId) {
            case 0:
                ((MaterialButton) this.fragment.findView(R.id.btn_login)).setEnabled((editable != null && editable.length() > 0) && ((TextInputEditText) this.fragment.findView(R.id.input_password)).length() > 0);
                return;
            default:
                ((MaterialButton) this.fragment.findView(R.id.btn_login)).setEnabled((editable != null && editable.length() > 0) && ((TextInputEditText) this.fragment.findView(R.id.input_mail_address)).length() > 0);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
