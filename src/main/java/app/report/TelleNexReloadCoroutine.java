/*
 * Coroutine body that calls clearState on the presenter's view, cast to BaseFragment, and
 * completes with Unit in one step. A view that is not a BaseFragment makes the cast throw
 * ClassCastException. Each launch goes through create, which builds a new instance over the same
 * presenter.
 */
package app.report;

import app.fragment.BaseFragment;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.util.CoroutineUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TelleNexReloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TelleNexPresenter presenter;

    public TelleNexReloadCoroutine(TelleNexPresenter telleNexPresenter,
                                     Continuation continuation) {
        super(2, continuation);
        presenter = telleNexPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TelleNexReloadCoroutine(presenter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        TelleNexReloadCoroutine telleNexReloadCoroutine =
                (TelleNexReloadCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The return value of invokeSuspend is dropped, so invoke always reports Unit.
        telleNexReloadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        ((BaseFragment) presenter.view).clearState();
        return Unit.INSTANCE;
    }
}
