/*
 * A coroutine body that shows a new ProgressDialogFragment built with progressValue under the tag
 * "Progress", replacing any dialog already shown with that tag. It runs in one pass without
 * suspending. invoke copies it with create, runs it and returns Unit whatever invokeSuspend
 * returns.
 */
package app.delegates;

import app.dialog.ProgressDialogFragment;

import jp.co.oblato.miteneGPS.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class ShowProgressAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    /**
     * A boxed Integer handed as-is to the ProgressDialogFragment constructor; every copy made by
     * create keeps the same value.
     */
    public final Integer progressValue;

    public ShowProgressAction(MainActivity activity, Integer num, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.progressValue = num;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowProgressAction(this.activity, this.progressValue, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ShowProgressAction create = (ShowProgressAction) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MainActivity mainActivity = this.activity;
        ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) mainActivity.getSupportFragmentManager().findFragmentByTag("Progress");
        // Dismissing any existing dialog first keeps repeated calls from stacking dialogs under
        // the same tag.
        if (progressDialogFragment != null) {
            progressDialogFragment.dismiss();
        }
        // The dialog uses the same "Progress" tag, so HideProgressAction can find it and dismiss
        // it.
        new ProgressDialogFragment(this.progressValue).show(mainActivity.getSupportFragmentManager(), "Progress");
        return Unit.INSTANCE;
    }
}
