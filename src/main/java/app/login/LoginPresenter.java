package app.login;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.settings.operationmode.LocationRepository;

import app.settings.operationmode.OperationModeHolder;

import com.prolificinteractive.materialcalendarview.l_2;

/**
 * Holds what the login flows need: the lifecycle scope for jobs, the view, the repository and the
 * navigator used for screen changes.
 */
public final class LoginPresenter {

    public final LifecycleCoroutineScopeImpl scope;

    public final LoginView view;

    public final Context context;

    public final LocationRepository repository;

    public final OperationModeHolder navigator;

    public LoginPresenter(Context context, LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl, LoginView loginView, LocationRepository locationRepository, OperationModeHolder operationModeHolder) {
        // view is checked at construction time; the other arguments are stored as given.
        l_2.y(loginView, "view");
        this.context = context;
        this.scope = lifecycleCoroutineScopeImpl;
        this.view = loginView;
        this.repository = locationRepository;
        this.navigator = operationModeHolder;
    }
}
