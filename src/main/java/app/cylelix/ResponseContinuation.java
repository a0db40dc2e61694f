/*
 * Coroutine body that hands a captured retrofit2 Response to the presenter's view through
 * BaseFragment.handleResponse. The presenter and the response are both fixed at construction and
 * copied into every instance that create makes. Every run therefore reports the same response to
 * the same view.
 */
package app.cylelix;


import app.fragment.BaseFragment;

import retrofit2.Response;

public final class ResponseContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LorbeVanPresenter presenter;
    public final Response response;

    public ResponseContinuation(LorbeVanPresenter lorbeVanPresenter, Response response, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.presenter = lorbeVanPresenter;
        this.response = response;
    }
    
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ResponseContinuation(this.presenter, this.response, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy carrying the same presenter and response. Always returns kotlin.Unit.INSTANCE,
        // whatever invokeSuspend yields.
        ResponseContinuation next = (ResponseContinuation) create(obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        next.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume rethrows here, before the view is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        // The view is cast to BaseFragment below, so any other view type throws ClassCastException
        // before handleResponse runs.
        LorbeVanView view = this.presenter.view;
        Response response = this.response;
        ((BaseFragment) view).handleResponse(response);
        return kotlin.Unit.INSTANCE;
    }
}
