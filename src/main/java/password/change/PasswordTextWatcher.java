/*
 * Enables the complete button only while the edited text and the two other password fields it
 * reads are all non-empty, checking again after every edit. The type number picks the other two
 * fields: type 0 reads new and confirm, type 1 reads current and confirm, and any other type reads
 * current and new. Type 0 also copies the current-password field's transformation method to both
 * new-password fields.
 */
package password.change;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.set.s23.PasswordChangeFragment;

public final class PasswordTextWatcher implements TextWatcher {
    public final int type;
    public final PasswordChangeFragment fragment;

    public PasswordTextWatcher(PasswordChangeFragment passwordChangeFragment, int i) {
        this.type = i;
        this.fragment = passwordChangeFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean z = true;
        boolean z2 = true;
        final PasswordChangeFragment this$0 = this.fragment;
        switch (this.type) {
            case 0:
                // A null editable or any empty field gives false. For example, "abc" typed here
                // while the confirm field is empty keeps the button disabled.
                if (editable == null || editable.length() <= 0 || ((TextInputEditText) this$0.findCachedViewById(R.id.input_new_password)).length() <= 0 || ((TextInputEditText) this$0.findCachedViewById(R.id.input_new_password_confirm)).length() <= 0) {
                    z = false;
                }
                int i = PasswordChangeFragment.DEFAULT_INT;
                this$0.updateCompleteButton(z);
                ((TextInputEditText) this$0.findCachedViewById(R.id.input_new_password)).setTransformationMethod(((TextInputEditText) this$0.findCachedViewById(R.id.input_current_password)).getTransformationMethod());
                ((TextInputEditText) this$0.findCachedViewById(R.id.input_new_password_confirm)).setTransformationMethod(((TextInputEditText) this$0.findCachedViewById(R.id.input_current_password)).getTransformationMethod());
                return;
            case 1:
                if (editable == null || editable.length() <= 0 || ((TextInputEditText) this$0.findCachedViewById(R.id.input_current_password)).length() <= 0 || ((TextInputEditText) this$0.findCachedViewById(R.id.input_new_password_confirm)).length() <= 0) {
                    z2 = false;
                }
                int i2 = PasswordChangeFragment.DEFAULT_INT;
                this$0.updateCompleteButton(z2);
                return;
            default:
                if (editable == null || editable.length() <= 0 || ((TextInputEditText) this$0.findCachedViewById(R.id.input_current_password)).length() <= 0 || ((TextInputEditText) this$0.findCachedViewById(R.id.input_new_password)).length() <= 0) {
                    z2 = false;
                }
                int i3 = PasswordChangeFragment.DEFAULT_INT;
                this$0.updateCompleteButton(z2);
                return;
        }
    }

    /**
     * Nothing is needed before or during a change; all the work happens in afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
