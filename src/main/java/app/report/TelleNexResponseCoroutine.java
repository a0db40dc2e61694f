/*
 * Coroutine body that passes one retrofit Response to the presenter's view through
 * BaseFragment.handleResponse, with no follow-up callback. The response is captured at
 * construction and copied into each new instance by create, so every start handles the same
 * response. The view must be a BaseFragment for the cast to succeed.
 */
package app.report;

import app.fragment.BaseFragment;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.util.CoroutineUtils;

import retrofit2.Response;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TelleNexResponseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TelleNexPresenter presenter;

    public final Response response;

    public TelleNexResponseCoroutine(TelleNexPresenter telleNexPresenter,
                                       Response response,
                                       Continuation continuation) {
        super(2, continuation);
        presenter = telleNexPresenter;
        this.response = response;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TelleNexResponseCoroutine(presenter, response, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        TelleNexResponseCoroutine telleNexResponseCoroutine =
                (TelleNexResponseCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        telleNexResponseCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        ((BaseFragment) presenter.view).handleResponse(response);
        return Unit.INSTANCE;
    }
}
