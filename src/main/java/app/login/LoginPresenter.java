/*
 * Holds what the login screen's coroutine handlers need: the lifecycle scope that jobs are
 * launched in, the view, a context, the repository and the navigation holder.
 */
package app.login;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.settings.operationmode.LocationRepository;

import app.settings.operationmode.OperationModeHolder;

import kotlin.jvm.internal.Intrinsics;

public final class LoginPresenter {

    public final LifecycleCoroutineScope scope;

    public final LoginView view;

    public final Context context;

    public final LocationRepository repository;

    public final OperationModeHolder navigator;

    public LoginPresenter(Context context, LifecycleCoroutineScope lifecycleCoroutineScopeImpl, LoginView loginView, LocationRepository locationRepository, OperationModeHolder operationModeHolder) {
        // Only view is checked. The handlers cast it to BaseFragment and LoginFragment, so it must
        // be a LoginFragment for those paths.
        Intrinsics.checkNotNullParameter(loginView, "view");
        this.context = context;
        this.scope = lifecycleCoroutineScopeImpl;
        this.view = loginView;
        this.repository = locationRepository;
        this.navigator = operationModeHolder;
    }
}
