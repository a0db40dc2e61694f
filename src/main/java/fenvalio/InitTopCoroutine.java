/*
 * Runs CoroutineLauncher.initTop against the presenter's view as a one-step suspend lambda that
 * never suspends. create rebinds the same presenter to a new continuation, and invoke runs the
 * body and returns Unit.
 */
package fenvalio;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import launcher.CoroutineLauncher;
import util.CoroutineUtils;

public final class InitTopCoroutine extends SuspendLambda implements Function2 {
    public final FenvaLioPresenter owner;

    public InitTopCoroutine(FenvaLioPresenter owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InitTopCoroutine(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InitTopCoroutine coroutine = (InitTopCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        // The view is passed as stored on the presenter, with no cast and without the clearState
        // call the other presenter coroutines make first.
        CoroutineLauncher.initTop(owner.view);
        return Unit.INSTANCE;
    }
}
