/*
 * Coroutine body that resets the shared ShareData, navigates to the GPS top screen unless that is
 * already the current destination, and then clears the view's state. create copies the two
 * captured values into a fresh instance, and invoke runs it straight through, since invokeSuspend
 * never suspends.
 */
package app.device.sync;

import androidx.lifecycle.Lifecycle;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.fragment.BaseFragment;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import jp.co.oblato.miteneGPS.R;

import androidx.navigation.NavController;

import androidx.navigation.ActionOnlyNavDirections;

import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;

import app.settings.operationmode.OperationModeHolder;

import kotlinx.coroutines.CoroutineScope;

import app.device2.ShareData;

import kotlin.Unit;

import kotlin.ResultKt;

public final class NavigateToFenvaLioCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // Builds a fresh instance bound to the given continuation and runs invokeSuspend at once;
        // the result is always Unit.
        NavigateToFenvaLioCoroutine coroutine = (NavigateToFenvaLioCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        // The reset comes first, so ShareData is cleared even when no navigation follows.
        this.shareData.reset();
        GpsProfileDeps deps = this.deps;
        OperationModeHolder operationModeHolder = deps.navigation;
        Lifecycle savedState = operationModeHolder.savedState;
        NavController lifecycleScopeOwner = operationModeHolder.settings;
        // A null destination or any id other than nav_gps_top triggers navigation; when already on
        // nav_gps_top, it skips navigation and only clears the view's state.
        if (lifecycleScopeOwner.getCurrentDestination() == null || lifecycleScopeOwner.getCurrentDestination().getId() != R.id.nav_gps_top) {
            ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_transition_to_gps_top);
            NavController_ExtensionKtKt.resumedNavigation(lifecycleScopeOwner, savedState, action);
        }
        ((BaseFragment) deps.view).clearState();
        return Unit.INSTANCE;
    }
}
