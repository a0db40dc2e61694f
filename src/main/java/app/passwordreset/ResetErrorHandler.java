/*
 * Coroutine body that reacts to a password reset response. A response that ResponseChecker accepts
 * opens the SET_D12 dialog. A successful HTTP call whose body carries error 400 marks the mail
 * field, and one with error 401 opens the SET_D13 dialog. Anything else, including a null
 * response, goes to the fragment's generic handleResponse. clearState runs after whichever branch
 * ran.
 */
package app.passwordreset;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.SelectionDialog;
import app.fragment.BaseFragment;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.api.ResponseBase;
import jp.co.oblato.miteneGPS.function.set.s24.PasswordResettingFragment;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import retrofit2.Response;

import network.ResponseChecker;

public final class ResetErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PasswordResettingPresenter presenter;
    /**
     * May be null, which sends control to handleResponse(null).
     */
    public final Response response;

    public ResetErrorHandler(Response response, PasswordResettingPresenter presenter, Continuation completion) {
        super(2, completion);
        this.response = response;
        this.presenter = presenter;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; the new instance copies response and presenter and takes
        // the new completion.
        return new ResetErrorHandler(response, presenter, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // scope must be a CoroutineScope or the cast throws; the body runs at once and Unit is
        // returned.
        ResetErrorHandler resetErrorHandler = (ResetErrorHandler) create((CoroutineScope) scope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        resetErrorHandler.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if result holds a failure; invoke always passes Unit, so nothing is thrown on
        // that path.
        ResultKt.throwOnFailure(result);
        Response ret = this.response;
        ResponseBase errorBody;
        Integer errorCode;
        // Success is tested first; the 400 and 401 checks only read the body as a ResponseBase,
        // and only when the HTTP call succeeded.
        if (ret != null && ResponseChecker.isSuccessful(ret)) {
            PasswordResettingFragment passwordResettingFragment = (PasswordResettingFragment) this.presenter.view;
            Context context = passwordResettingFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            SelectionDialog dialog = new SelectionDialog(context, "SET_D12");
            dialog.setTitle(R.string.SET_D12_TITLE);
            // The message string takes one format argument, a fixed contact address.
            String message = passwordResettingFragment.getString(R.string.SET_D12_MESSAGE, "support@helpdesk.example");
            dialog.setMessage(message);
            // actionId 0 means the button runs PasswordResetClickAction kind 2 (back).
            dialog.setPositiveButton(R.string.SET_D12_BUTTON1, new ResetDialogClickListener(passwordResettingFragment, 0));
            dialog.show();
        } else if (ret != null && ret.isSuccessful() && (errorBody = (ResponseBase) ret.body()) != null && (errorCode = errorBody.getError()) != null && errorCode.intValue() == 400) {
            ((PasswordResettingFragment) this.presenter.view).showMailError(new Integer(R.string.SET_S24_5));
        } else {
            // Reached for a null response, a failed HTTP call, or a checked-failed response whose
            // body is missing or has an error other than 400.
            ResponseBase responseBase;
            Integer responseError;
            // For a 401 the positive button uses actionId 1, which runs PasswordResetClickAction kind 1;
            // the negative button has no listener and only closes the dialog.
            if (ret != null && ret.isSuccessful() && (responseBase = (ResponseBase) ret.body()) != null && (responseError = responseBase.getError()) != null && responseError.intValue() == 401) {
                // An HTTP-successful response whose body error is 401 lands here, for example a
                // 200 reply carrying error 401 in its body.
                PasswordResettingFragment passwordResettingFragment2 = (PasswordResettingFragment) this.presenter.view;
                Context context2 = passwordResettingFragment2.requireContext();
                Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
                SelectionDialog dialog2 = new SelectionDialog(context2, "SET_D13");
                dialog2.setTitle(R.string.SET_D13_TITLE);
                dialog2.setMessage(R.string.SET_D13_MESSAGE);
                dialog2.setPositiveButton(R.string.SET_D13_BUTTON1, new ResetDialogClickListener(passwordResettingFragment2, 1));
                dialog2.setNegativeButton(R.string.SET_D13_BUTTON2, null);
                dialog2.show();
            } else {
                ((BaseFragment) this.presenter.view).handleResponse(ret);
            }
        }
        ((BaseFragment) this.presenter.view).clearState();
        // Returns Unit directly; the body never suspends.
        return Unit.INSTANCE;
    }
}
