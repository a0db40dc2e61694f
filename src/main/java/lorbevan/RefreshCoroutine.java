/*
 * Holds a one-step coroutine body for the spot edit screen that navigates back when it runs. It
 * never suspends: it rethrows a failed resume value and pops the back stack through the
 * OperationModeHolder held by its LorbeVanEditContext.
 */
package lorbevan;

import kotlin.coroutines.Continuation;

import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;


import app.settings.operationmode.OperationModeHolder;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LorbeVanEditContext $contxt;

    public RefreshCoroutine(LorbeVanEditContext lorbeVanEditContext, Continuation continuation) {
        // The arity 2 matches invoke, which takes the CoroutineScope and the Continuation.
        super(2, continuation);
        this.$contxt = lorbeVanEditContext;
    }

    @Override // suspend.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a fresh instance bound to the given continuation and sharing the same
        // context, so every start has its own coroutine state.
        return new RefreshCoroutine(this.$contxt, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds that fresh instance and runs its body at once, with Unit as the start
        // value.
        return ((RefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // suspend.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown here, so navigation only happens on
        // a normal start.
        ResultKt.throwOnFailure(obj);
        OperationModeHolder useCase = this.$contxt.useCase;
        // back to the spot list
        NavController_ExtensionKtKt.resumedPopBackStack(useCase.settings, useCase.savedState);
        return Unit.INSTANCE;
    }
}
