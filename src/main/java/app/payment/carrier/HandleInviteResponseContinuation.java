/*
 * Coroutine body run after the invite code verification request; it always clears the fragment's
 * loading state before branching. On success it closes the bottom sheet, clears the field error,
 * stores the code as enabled in the fragment's payment view model and redraws. If the body carries
 * error 403 it marks the field invalid and resets the stored invite state instead. Every other
 * outcome, including a null response or a null body, goes to the view's handleResponse.
 */
package app.payment.carrier;

import static kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.View;

import app.fragment.BaseFragment;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import network.ResponseChecker;

import app.util.CoroutineUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.api.ResponseBase;
import jp.co.oblato.miteneGPS.function.set.s27.PaymentMethodRegistrationFragment;

import retrofit2.Response;

/**
 * 招待コード検証APIのレスポンスを処理する。成功時はダイアログを閉じて招待コードを反映し、
 * エラーコード 403 の場合は入力欄にエラーを表示する。それ以外はビューに処理を任せる。
 */
public final class HandleInviteResponseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaymentRegistrationPresenter presenter;
    public final Response response;
    /**
     * This is the code the user typed, and it is written into the view model only on the success
     * branch.
     */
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
        // ResponseChecker.isSuccess decides success here. The next branch handles responses that
        // are HTTP-successful but not accepted by that check.
        if (this.response != null && ResponseChecker.isSuccess(this.response)) {
            PaymentMethodRegistrationFragment fragment = (PaymentMethodRegistrationFragment) this.presenter.view;
            fragment.getClass();
            // This throws if inviteCode is null, before any dialog change is made.
            checkNotNullParameter(this.inviteCode, "inviteCode");
            BottomSheetDialog dialog = fragment.getDialog();
            if (dialog == null) {
                throwUninitializedPropertyAccessException("dialog");
                throw null;
            }
            dialog.dismiss();
            TextInputLayout inputLayout = fragment.getInputLayout();
            if (inputLayout == null) {
                throwUninitializedPropertyAccessException("inputLayout");
                throw null;
            }
            inputLayout.setError(null);
            // A flag of 1 marks the invite code as applied, and updateViews then redraws from the
            // view model.
            fragment.getPaymentViewModel().isInviteCodeEnable = 1;
            fragment.getPaymentViewModel().inviteCode = this.inviteCode;
            fragment.updateViews();
        } else if (this.response != null && this.response.isSuccessful()) {
            ResponseBase responseBase = (ResponseBase) this.response.body();
            if (responseBase != null) {
                Integer error = responseBase.getError();
                // Only error 403 counts as a rejected code; a null error or any other value falls
                // through to handleResponse.
                if (error != null && error.intValue() == 403) {
                    PaymentMethodRegistrationFragment fragment = (PaymentMethodRegistrationFragment) this.presenter.view;
                    TextInputLayout inputLayout = fragment.getInputLayout();
                    if (inputLayout == null) {
                        throwUninitializedPropertyAccessException("inputLayout");
                        throw null;
                    }
                    inputLayout.setError(fragment.getString(R.string.SET_D34_4_2));
                    View btnCode = fragment.getBtnCode();
                    if (btnCode == null) {
                        throwUninitializedPropertyAccessException("btnCode");
                        throw null;
                    }
                    // Disabling btnCode and resetting the flag to 0 and the code to empty leaves
                    // no previously accepted code in place after a rejection.
                    btnCode.setEnabled(false);
                    fragment.getPaymentViewModel().isInviteCodeEnable = 0;
                    fragment.getPaymentViewModel().inviteCode = "";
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
