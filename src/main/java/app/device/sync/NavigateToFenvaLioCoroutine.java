package app.device.sync;

import androidx.lifecycle.b0_2;

import continuation.Continuation;

import coroutines.SuspendLambda;

import app.fragment.BaseFragment;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import jp.co.oblato.miteneGPS.R;

import navgraph.LifecycleScopeOwner;

import navgraph.NavigationAction;

import navigation.ActionDispatcher;

import app.settings.operationmode.OperationModeHolder;

import scope.CoroutineScope;

import share.ShareData;

import unit.Unit;

import utils.CoroutineUtils;

/**
 * Resets shared data and returns to the GPS top screen, then clears the view state.
 */
public final class NavigateToFenvaLioCoroutine extends SuspendLambda implements Function2 {
    public final ShareData shareData;

    public final GpsProfileDeps deps;

    public NavigateToFenvaLioCoroutine(ShareData shareData, GpsProfileDeps deps, Continuation continuation) {
        super(2, continuation);
        this.shareData = shareData;
        this.deps = deps;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigateToFenvaLioCoroutine(this.shareData, this.deps, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body straight away on a fresh copy and always returns Unit, even if the body
        // would suspend.
        NavigateToFenvaLioCoroutine coroutine = (NavigateToFenvaLioCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        this.shareData.reset();
        GpsProfileDeps deps = this.deps;
        OperationModeHolder operationModeHolder = deps.navigation;
        b0_2 savedState = operationModeHolder.savedState;
        LifecycleScopeOwner lifecycleScopeOwner = operationModeHolder.settings;
        // Navigating is skipped when the GPS top screen is already current, so a second copy is
        // not pushed.
        if (!ActionDispatcher.isCurrentDestination(R.id.nav_gps_top, savedState, lifecycleScopeOwner)) {
            NavigationAction action;
            // Every variant of the shared directions leads to the same action.
            switch (Constants.DEFAULT_LIMIT.variant) {
                case 20:
                    action = new NavigationAction(R.id.action_transition_to_gps_top);
                    break;
                default:
                    action = new NavigationAction(R.id.action_transition_to_gps_top);
                    break;
            }
            ActionDispatcher.navigate(savedState, lifecycleScopeOwner, action);
        }
        ((BaseFragment) deps.view).clearState();
        return Unit.INSTANCE;
    }
}
