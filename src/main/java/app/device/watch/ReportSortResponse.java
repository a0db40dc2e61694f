/*
 * A coroutine body that returns the result of the device-order request to the screen: it clears
 * the view's state and then passes the retrofit Response to handleResponse. create builds a fresh
 * instance carrying the same dependencies and response for each continuation. invoke builds one,
 * runs its body at once with Unit, and always returns Unit.
 */
package app.device.watch;

import app.fragment.BaseFragment;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import retrofit2.Response;

public final class ReportSortResponse extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SortDeviceOrderDependencies $presenter;
    public final Response $response;

    public ReportSortResponse(SortDeviceOrderDependencies sortDeviceOrderDependencies, Response response, Continuation continuation) {
        super(2, continuation);
        this.$presenter = sortDeviceOrderDependencies;
        this.$response = response;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReportSortResponse(this.$presenter, this.$response, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReportSortResponse reportSortResponse = (ReportSortResponse) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        reportSortResponse.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        { CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED; }
        // If the coroutine was resumed with a failure, this rethrows it, so the view calls below
        // run only on a normal start.
        kotlin.ResultKt.throwOnFailure(obj);
        ((BaseFragment) this.$presenter.view).clearState();
        ((BaseFragment) this.$presenter.view).handleResponse(this.$response);
        return Unit.INSTANCE;
    }
}
