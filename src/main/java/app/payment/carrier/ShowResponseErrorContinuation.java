/*
 * Coroutine body that passes a held Retrofit response to the view's handleResponse and then clears
 * the loading state. create and invoke copy the presenter and the response into a new instance and
 * run it once.
 */
package app.payment.carrier;

import app.fragment.BaseFragment;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.util.CoroutineUtils;

import retrofit2.Response;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

/** レスポンスの処理をビューに任せ、ローディング状態を解除する。 */
public final class ShowResponseErrorContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaymentRegistrationPresenter presenter;
    /**
     * The response is not checked here and is passed to handleResponse exactly as stored.
     */
    public final Response response;

    public ShowResponseErrorContinuation(PaymentRegistrationPresenter paymentRegistrationPresenter, Response response, Continuation continuation) {
        super(2, continuation);
        this.presenter = paymentRegistrationPresenter;
        this.response = response;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowResponseErrorContinuation(this.presenter, this.response, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ShowResponseErrorContinuation) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        ((BaseFragment) this.presenter.view).handleResponse(this.response);
        ((BaseFragment) this.presenter.view).clearState();
        return Unit.INSTANCE;
    }
}
