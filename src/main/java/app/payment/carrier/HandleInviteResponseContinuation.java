package app.payment.carrier;

import static com.prolificinteractive.materialcalendarview.l_2.C1;
import static com.prolificinteractive.materialcalendarview.l_2.y;

import alert.ConfirmDialog;

import android.view.View;

import app.fragment.BaseFragment;

import com.google.android.material.textfield.TextInputLayout;

import continuation.Continuation;

import coroutines.CoroutineScope;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import responses.ResponseChecker;

import results.CoroutineUtils;

import suspending.SuspendLambda;

import units.Unit;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.api.ResponseBase;
import jp.co.oblato.miteneGPS.function.set.s27.PaymentMethodRegistrationFragment;

import retrofit2.Response;

/**
 * 招待コード検証APIのレスポンスを処理する。成功時はダイアログを閉じて招待コードを反映し、
 * エラーコード 403 の場合は入力欄にエラーを表示する。それ以外はビューに処理を任せる。
 */
public final class HandleInviteResponseContinuation extends SuspendLambda implements Function2 {
    public final PaymentRegistrationPresenter presenter;
    public final Response response;
    public final String inviteCode;

    public HandleInviteResponseContinuation(PaymentRegistrationPresenter paymentRegistrationPresenter, Response response, String inviteCode, Continuation continuation) {
        super(2, continuation);
        this.presenter = paymentRegistrationPresenter;
        this.response = response;
        this.inviteCode = inviteCode;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HandleInviteResponseContinuation(this.presenter, this.response, this.inviteCode, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((HandleInviteResponseContinuation) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        ((BaseFragment) this.presenter.view).clearState();
        // Success takes priority. The 403 check only runs when isSuccess fails yet a.Q1 is set.
        if (this.response != null && ResponseChecker.isSuccess(this.response)) {
            PaymentMethodRegistrationFragment fragment = (PaymentMethodRegistrationFragment) this.presenter.view;
            fragment.getClass();
            y(this.inviteCode, "inviteCode");
            ConfirmDialog dialog = fragment.dialog;
            if (dialog == null) {
                C1("dialog");
                throw null;
            }
            dialog.dismiss();
            TextInputLayout inputLayout = fragment.inputLayout;
            if (inputLayout == null) {
                C1("inputLayout");
                throw null;
            }
            inputLayout.setError(null);
            // The flag and code are written before updateViews so the redraw reflects the accepted
            // code.
            fragment.getViewModel().isInviteCodeEnable = 1;
            fragment.getViewModel().inviteCode = this.inviteCode;
            fragment.updateViews();
        } else if (this.response != null && this.response.a.Q1) {
            ResponseBase responseBase = (ResponseBase) this.response.b;
            if (responseBase != null) {
                Integer error = responseBase.getError();
                // Error 403 keeps the dialog open, shows the inline error, disables the code
                // button and resets the stored code to empty.
                if (error != null && error.intValue() == 403) {
                    PaymentMethodRegistrationFragment fragment = (PaymentMethodRegistrationFragment) this.presenter.view;
                    TextInputLayout inputLayout = fragment.inputLayout;
                    if (inputLayout == null) {
                        C1("inputLayout");
                        throw null;
                    }
                    inputLayout.setError(fragment.getString(R.string.SET_D34_4_2));
                    View btnCode = fragment.btnCode;
                    if (btnCode == null) {
                        C1("btnCode");
                        throw null;
                    }
                    btnCode.setEnabled(false);
                    fragment.getViewModel().isInviteCodeEnable = 0;
                    // The stored code is reset to an empty string, never null, matching the view
                    // model's default.
                    fragment.getViewModel().inviteCode = "";
                } else {
                    ((BaseFragment) this.presenter.view).handleResponse(this.response);
                }
            } else {
                ((BaseFragment) this.presenter.view).handleResponse(this.response);
            }
        } else {
            ((BaseFragment) this.presenter.view).handleResponse(this.response);
        }
        return Unit.INSTANCE;
    }
}
