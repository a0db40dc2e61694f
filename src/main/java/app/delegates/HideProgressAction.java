/*
 * A coroutine body that dismisses the progress dialog MainActivity shows under the fragment tag
 * "Progress". invoke builds a fresh copy tied to the given continuation through create and runs it
 * at once. invokeSuspend never suspends, so it returns Unit after a single pass.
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

public final class HideProgressAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public HideProgressAction(MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HideProgressAction(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HideProgressAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the incoming value is rethrown here, before any UI work is done.
        ResultKt.throwOnFailure(result);
        ProgressDialogFragment progressDialogFragment =
                (ProgressDialogFragment)
                        this.activity
                                .getSupportFragmentManager()
                                .findFragmentByTag("Progress");
        // If no fragment has that tag, because none was shown or it was already dismissed, this
        // does nothing, so repeated calls are harmless.
        if (progressDialogFragment != null) {
            progressDialogFragment.dismiss();
        }
        return Unit.INSTANCE;
    }
}
