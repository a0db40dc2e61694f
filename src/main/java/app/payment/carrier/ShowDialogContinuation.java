/*
 * Coroutine body that shows a notice dialog with the img_charging image, a title and a positive
 * button with no listener, then clears the fragment's loading state. A DialogDismissListener built
 * from 1 and the fragment goes into the builder's params, so the dismissal reaches the fragment.
 * create copies only the presenter into a new instance, and invoke runs it once.
 */
package app.payment.carrier;

import static com.prolificinteractive.materialcalendarview.l_2.x;

import account.registration.DialogDismissListener;

import android.content.Context;

import app.dialog.NoticeDialogBuilder;
import app.fragment.BaseFragment;

import continuation.Continuation;

import coroutines.CoroutineScope;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import results.CoroutineUtils;

import suspending.SuspendLambda;

import units.Unit;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.set.s27.PaymentMethodRegistrationFragment;

/** SET_D21 ダイアログを表示し、ローディング状態を解除する。 */
public final class ShowDialogContinuation extends SuspendLambda implements Function2 {
    public final PaymentRegistrationPresenter presenter;

    public ShowDialogContinuation(PaymentRegistrationPresenter paymentRegistrationPresenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = paymentRegistrationPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowDialogContinuation(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ShowDialogContinuation) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        PaymentMethodRegistrationFragment fragment = (PaymentMethodRegistrationFragment) this.presenter.view;
        Context requireContext = fragment.requireContext();
        x(requireContext, "requireContext()");
        NoticeDialogBuilder noticeDialogBuilder = new NoticeDialogBuilder(requireContext, "SET_D21");
        noticeDialogBuilder.setImage(R.mipmap.img_charging);
        noticeDialogBuilder.showImage();
        noticeDialogBuilder.setTitle(R.string.SET_D21_2);
        noticeDialogBuilder.setPositiveButton(R.string.SET_D21_4, null);
        DialogDismissListener dismissListener = new DialogDismissListener(1, fragment);
        (noticeDialogBuilder.params).onDismissListener = dismissListener;
        noticeDialogBuilder.show();
        ((BaseFragment) this.presenter.view).clearState();
        return Unit.INSTANCE;
    }
}
