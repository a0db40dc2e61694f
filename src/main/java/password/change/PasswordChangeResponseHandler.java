package password.change;

import ai.y_2;

import android.content.Context;

import app.api.ResponseChecker;
import app.dialog.SelectionDialog;
import app.fragment.BaseFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.materialcalendarview.l_2;

import eh.v_2;

import ih.e_2;

import jh.a_2;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.api.ResponseBase;
import jp.co.oblato.miteneGPS.function.set.s23.PasswordChangeFragment;

import kh.i_2;

import ph.d_2;

import q6.b_2;

import retrofit2.Response;

/**
 * Coroutine body that handles the password change response on the view side.
 */
public final class PasswordChangeResponseHandler extends i_2 implements d_2 {
    public final Response response;
    public final PasswordChangeDeps passwordChangeFirstReset;

    public PasswordChangeResponseHandler(Response retrofit2, PasswordChangeDeps passwordChangeFirstReset, e_2 continuation) {
        super(2, continuation);
        this.response = retrofit2;
        this.passwordChangeFirstReset = passwordChangeFirstReset;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new PasswordChangeResponseHandler(this.response, this.passwordChangeFirstReset, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PasswordChangeResponseHandler passwordChangeResponseHandler =
                (PasswordChangeResponseHandler) create((y_2) obj,
                        (e_2) obj2);
        v_2 unit = v_2.a;
        // The result of invokeSuspend is discarded, and unit is always returned.
        passwordChangeResponseHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        b_2.G0(obj);
        Response retrofit2 = this.response;
        final PasswordChangeDeps passwordChangeFirstReset = this.passwordChangeFirstReset;
        // The special-response check comes first, so a special response never reaches the 401
        // branch, even when the call succeeded.
        if (retrofit2 != null && ResponseChecker.isSpecial(retrofit2)) {
            final PasswordChangeFragment fragment = (PasswordChangeFragment) passwordChangeFirstReset.passwordView;
            Context requireContext = fragment.requireContext();
            l_2.x(requireContext, "requireContext()");
            SelectionDialog selectionDialog = new SelectionDialog(requireContext, "SET_D06");
            selectionDialog.setMessage(R.string.SET_D06_MESSAGE);
            // Dialog SET_D06 has only a positive button; it runs action 1 after the 200 ms guard.
            selectionDialog.setPositiveButton(R.string.SET_D06_BUTTON1, new PasswordChangeClickListener(fragment, 1));
            selectionDialog.show();
        } else if (retrofit2 != null && retrofit2.a.Q1) {
            ResponseBase responseBase = (ResponseBase) retrofit2.b;
            if (responseBase != null) {
                Integer error = responseBase.getError();
                // Error 401 marks the current password as wrong: the field shows the error,
                // completion is blocked, and dialog SET_D09 offers action 0.
                if (error != null && error.intValue() == 401) {
                    PasswordChangeView passwordChangeView = passwordChangeFirstReset.passwordView;
                    Context context = passwordChangeFirstReset.context;
                    String string = context.getString(R.string.SET_S23_7);
                    l_2.x(string, "context.getString(R.string.SET_S23_7)");
                    PasswordChangeFragment fragment2 = (PasswordChangeFragment) passwordChangeView;
                    fragment2.getClass();
                    ((TextInputLayout) fragment2.getCachedView(R.id.input_layout_current_password)).setError(string);
                    // The button stays disabled until a text watcher runs again and re-enables it
                    // after the next edit.
                    fragment2.updateCompleteButton(Boolean.FALSE);
                    final PasswordChangeFragment fragment3 = (PasswordChangeFragment) passwordChangeFirstReset.passwordView;
                    Context requireContext2 = fragment3.requireContext();
                    l_2.x(requireContext2, "requireContext()");
                    SelectionDialog selectionDialog2 = new SelectionDialog(requireContext2, "SET_D09");
                    selectionDialog2.setTitle(R.string.SET_D09_1);
                    selectionDialog2.setPositiveButton(R.string.SET_D09_2, new PasswordChangeClickListener(fragment3, 0));
                    // A null negative listener just closes SET_D09 without any action.
                    selectionDialog2.setNegativeButton(R.string.SET_D09_3, null);
                    selectionDialog2.show();
                } else {
                    ((BaseFragment) passwordChangeFirstReset.passwordView).handleResponse(retrofit2);
                }
            } else {
                ((BaseFragment) passwordChangeFirstReset.passwordView).handleResponse(retrofit2);
            }
        } else {
            ((BaseFragment) passwordChangeFirstReset.passwordView).handleResponse(retrofit2);
        }
        ((BaseFragment) passwordChangeFirstReset.passwordView).clearState();
        // clearState runs after every branch, including the dialog branches, so the busy state
        // never stays set.
        return v_2.a;
    }
}
