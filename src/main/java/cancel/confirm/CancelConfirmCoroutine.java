/*
 * Coroutine body that refreshes the confirmation screen by calling updateCancelSection on
 * owner.view, cast to CancellationConfirmFragment. create copies owner into a new instance bound
 * to the given continuation. invoke builds that instance, runs invokeSuspend at once and returns
 * Unit.
 */
package cancel.confirm;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import jp.co.oblato.miteneGPS.function.set.s14.CancellationConfirmFragment;

public final class CancelConfirmCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CancelConfirmDependencies owner;

    public CancelConfirmCoroutine(CancelConfirmDependencies owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CancelConfirmCoroutine(owner, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        CancelConfirmCoroutine coroutine = (CancelConfirmCoroutine) create(value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never returns the suspended marker, so running it directly and ignoring
        // its result loses nothing.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any UI call; owner.view must be a
        // CancellationConfirmFragment or the cast throws.
        ResultKt.throwOnFailure(result);
        ((CancellationConfirmFragment) owner.view).updateCancelSection();
        return Unit.INSTANCE;
    }
}
