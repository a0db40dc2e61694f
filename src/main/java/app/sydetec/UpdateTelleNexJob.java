/*
 * A coroutine body that copies the range info from a LocationUpdateEvent into the detail
 * fragment's TelleNexViewModel and then calls drawRangeFromState on that fragment. invoke makes a
 * fresh copy through create, runs it without suspending and returns Unit.
 */
package app.sydetec;

import app.model.LocationUpdateEvent;

import jp.co.oblato.miteneGPS.function.set.s34.TelleNexDetailFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class UpdateTelleNexJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TelleNexContext context;
    /**
     * This can be null. In that case the view model's rangeInfo is set to null, not left
     * unchanged.
     */
    public final LocationUpdateEvent detail;

    public UpdateTelleNexJob(TelleNexContext telleNexContext, LocationUpdateEvent locationUpdateEvent, Continuation continuation) {
        super(2, continuation);
        this.context = telleNexContext;
        this.detail = locationUpdateEvent;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new UpdateTelleNexJob(this.context, this.detail, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        UpdateTelleNexJob updateTelleNexContext = (UpdateTelleNexJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        updateTelleNexContext.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the input is rethrown here, before the view model is changed.
        ResultKt.throwOnFailure(result);
        // The view must be a TelleNexDetailFragment; the cast fails for any other
        // TelleNexView.
        TelleNexDetailFragment telleNexDetailFragment = (TelleNexDetailFragment) this.context.view;
        TelleNexViewModel stateModel = telleNexDetailFragment.getStateModel();
        LocationUpdateEvent locationUpdateEvent = this.detail;
        stateModel.rangeInfo = locationUpdateEvent != null ? locationUpdateEvent.rangeInfo : null;
        // This runs only after the view model is updated, and it runs on every call, even when the
        // new rangeInfo is null.
        telleNexDetailFragment.drawRangeFromState();
        return Unit.INSTANCE;
    }
}
