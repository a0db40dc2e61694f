/*
 * Runs, as a coroutine body, the step after a network response: it hands the retrofit Response to
 * the presenter's view and then calls the given callback with false. The view must be a
 * BaseFragment, because the body casts it. create copies the presenter, the response and the
 * callback into a fresh instance for each start, and invoke runs that instance once.
 */
package app.report;

import app.fragment.BaseFragment;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function1;

import app.util.CoroutineUtils;

import retrofit2.Response;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TelleNexCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function1 callback;

    public final TelleNexPresenter presenter;

    public final Response response;

    public TelleNexCallbackCoroutine(TelleNexPresenter telleNexPresenter,
                                       Response response,
                                       Function1 function1,
                                       Continuation continuation) {
        super(2, continuation);
        presenter = telleNexPresenter;
        this.response = response;
        callback = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TelleNexCallbackCoroutine(presenter, response, callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        TelleNexCallbackCoroutine telleNexCallbackCoroutine =
                (TelleNexCallbackCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        telleNexCallbackCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        ((BaseFragment) presenter.view).handleResponse(response);
        // Reached only after handleResponse returns, so an exception thrown there skips the
        // callback.
        callback.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
