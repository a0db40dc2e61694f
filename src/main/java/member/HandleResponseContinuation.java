/*
 * Hands a Retrofit response from a coroutine to the member-info screen. invoke makes a fresh copy
 * through create, bound to the given continuation, and runs its invokeSuspend once. That body
 * passes the response to the view's handleResponse and then calls clearState on the same view.
 * Nothing in it suspends, so invoke always returns Unit, and the view must be a BaseFragment or
 * the casts throw ClassCastException.
 */
package member;

import app.fragment.BaseFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import retrofit2.Response;

public final class HandleResponseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public final MemberInfoPresenter holder;
    public final Response response;
    
    public HandleResponseContinuation(MemberInfoPresenter memberInfoPresenter, Response response, Continuation continuation) {
        super(2, continuation);
        this.holder = memberInfoPresenter;
        this.response = response;
    }
    
    /**
     * Carries over only the presenter and the response; the scope argument is dropped.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        return new HandleResponseContinuation(this.holder, this.response, continuation);
    }
    
    public final Object invoke(Object obj, Object obj2) {
        HandleResponseContinuation handleResponseContinuation = (HandleResponseContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        handleResponseContinuation.invokeSuspend(unit);
        return unit;
    }
    
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the view is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        MemberInfoPresenter memberInfoPresenter = this.holder;
        ((BaseFragment) memberInfoPresenter.view).handleResponse(this.response);
        ((BaseFragment) memberInfoPresenter.view).clearState();
        return Unit.INSTANCE;
    }
}
