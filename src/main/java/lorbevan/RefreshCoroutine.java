package lorbevan;

import continuation.Continuation;

import dispatch.ActionDispatcher;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import lang.Unit;

import lifecycle.LifecycleScopeOwner;

import app.settings.operationmode.OperationModeHolder;

import scope.CoroutineScope;

import suspend.SuspendLambda;

import util.CoroutineUtils;

/**
 * One-shot coroutine body that asks the dispatcher to refresh through the operation-mode holder.
 */
public final class RefreshCoroutine extends SuspendLambda implements Function2 {
    public final LorbeVanEditContext $contxt;

    public RefreshCoroutine(LorbeVanEditContext lorbeVanEditContext, Continuation continuation) {
        super(2, continuation);
        this.$contxt = lorbeVanEditContext;
    }

    @Override // suspend.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshCoroutine(this.$contxt, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // suspend.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so no refresh is requested.
        CoroutineUtils.throwOnFailure(obj);
        OperationModeHolder useCase = this.$contxt.useCase;
        LifecycleScopeOwner owner = useCase.owner;
        // Runs in the holder's own scope and owner, not this screen's lifecycle scope.
        ActionDispatcher.refresh(useCase.scope, owner);
        return Unit.INSTANCE;
    }
}
