/*
 * Handles the server's reply to a password change by showing a success dialog, marking the current
 * password as wrong, or passing the response to generic handling. The response and the deps are
 * captured at construction. create copies them with the given continuation, and invoke runs
 * invokeSuspend on that copy. On every path the view's state is cleared at the end through
 * BaseFragment.clearState. The success and 401 paths cast the deps' view to
 * PasswordChangeFragment.
 */
package password.change;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import network.ResponseChecker;
import app.dialog.SelectionDialog;
import app.fragment.BaseFragment;

import com.google.android.material.textfield.TextInputLayout;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.api.ResponseBase;
import jp.co.oblato.miteneGPS.function.set.s23.PasswordChangeFragment;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import retrofit2.Response;

public final class PasswordChangeResponseHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Response response;
    public final PasswordChangeDeps passwordChangeFirstReset;

    public PasswordChangeResponseHandler(Response retrofit2, PasswordChangeDeps passwordChangeFirstReset, Continuation continuation) {
        super(2, continuation);
        this.response = retrofit2;
        this.passwordChangeFirstReset = passwordChangeFirstReset;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PasswordChangeResponseHandler(this.response, this.passwordChangeFirstReset, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PasswordChangeResponseHandler passwordChangeResponseHandler =
                (PasswordChangeResponseHandler) create((CoroutineScope) obj,
                        (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        passwordChangeResponseHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Response retrofit2 = this.response;
        final PasswordChangeDeps passwordChangeFirstReset = this.passwordChangeFirstReset;
        // The success check comes first, so a successful change never reaches the 401 branch.
        if (retrofit2 != null && ResponseChecker.isSuccessful(retrofit2)) {
            // On success, a dialog is shown with only a positive button, wired to
            // PasswordChangeClickListener type 1.
            final PasswordChangeFragment fragment = (PasswordChangeFragment) passwordChangeFirstReset.passwordView;
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            SelectionDialog selectionDialog = new SelectionDialog(requireContext, "SET_D06");
            selectionDialog.setMessage(R.string.SET_D06_MESSAGE);
            selectionDialog.setPositiveButton(R.string.SET_D06_BUTTON1, new PasswordChangeClickListener(fragment, 1));
            selectionDialog.show();
        } else if (retrofit2 != null && retrofit2.isSuccessful()) {
            // Reached when Retrofit's isSuccessful holds but ResponseChecker.isSuccessful did not.
            // The body's error field then decides, and only an error of exactly 401 gets the
            // handling below.
            ResponseBase responseBase = (ResponseBase) retrofit2.body();
            if (responseBase != null) {
                Integer error = responseBase.getError();
                // For 401, the current-password field gets the SET_S23_7 error, the complete
                // button is disabled, and a dialog offers type 0 as the positive button and a null
                // listener as the negative one. A null body, a null error or any other code goes
                // to handleResponse.
                if (error != null && error.intValue() == 401) {
                    PasswordChangeView passwordChangeView = passwordChangeFirstReset.passwordView;
                    Context context = passwordChangeFirstReset.context;
                    // The error text comes from the deps' context, not the fragment's.
                    String string = context.getString(R.string.SET_S23_7);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.SET_S23_7)");
                    PasswordChangeFragment fragment2 = (PasswordChangeFragment) passwordChangeView;
                    fragment2.getClass();
                    ((TextInputLayout) fragment2.findCachedViewById(R.id.input_layout_current_password)).setError(string);
                    // After this the button stays off until an edit makes a PasswordTextWatcher
                    // find all three fields filled again.
                    fragment2.updateCompleteButton(Boolean.FALSE);
                    final PasswordChangeFragment fragment3 = (PasswordChangeFragment) passwordChangeFirstReset.passwordView;
                    Context requireContext2 = fragment3.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    SelectionDialog selectionDialog2 = new SelectionDialog(requireContext2, "SET_D09");
                    selectionDialog2.setTitle(R.string.SET_D09_1);
                    selectionDialog2.setPositiveButton(R.string.SET_D09_2, new PasswordChangeClickListener(fragment3, 0));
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
        // By this point clearState has run on every path, including a null response, which
        // handleResponse receives as null.
        return Unit.INSTANCE;
    }
}
