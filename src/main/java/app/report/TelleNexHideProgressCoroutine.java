/*
 * Coroutine body that hides the progress indicator of the presenter's view through
 * CoroutineLauncher.hideProgress. Each start goes through create, which builds a new instance
 * sharing the same presenter, and then through invoke, which runs the body once.
 */
package app.report;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import launcher.CoroutineLauncher;

import app.util.CoroutineUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TelleNexHideProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TelleNexPresenter presenter;

    public TelleNexHideProgressCoroutine(TelleNexPresenter telleNexPresenter,
                                           Continuation continuation) {
        super(2, continuation);
        presenter = telleNexPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TelleNexHideProgressCoroutine(presenter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is cast to CoroutineScope and then ignored by create; only the
        // continuation is kept.
        TelleNexHideProgressCoroutine telleNexHideProgressCoroutine =
                (TelleNexHideProgressCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        telleNexHideProgressCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        // Reads presenter.view at run time, so it acts on whatever view the presenter holds, and
        // it returns Unit without suspending.
        CoroutineLauncher.hideProgress(presenter.view);
        return Unit.INSTANCE;
    }
}
