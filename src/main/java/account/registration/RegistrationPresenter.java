package account.registration;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.prolificinteractive.materialcalendarview.l_2;

import args.CancellationArgsReader;
import directions.ActionDirection;

import jp.co.oblato.miteneGPS.R;

import navigation.ActionDispatcher;
import app.settings.operationmode.OperationModeHolder;

/**
 * Links the registration view to its repository and navigation; the view must be non-null.
 */
public final class RegistrationPresenter {
    public final Context context;
    public final LifecycleCoroutineScopeImpl scope;
    public final RegistrationView view;
    public final TelleNexRepository repository;
    public final OperationModeHolder navigator;

    public RegistrationPresenter(Context context, LifecycleCoroutineScopeImpl scope, RegistrationView view, TelleNexRepository repository, OperationModeHolder navigator) {
        l_2.y(view, "view");
        this.context = context;
        this.scope = scope;
        this.view = view;
        this.repository = repository;
        this.navigator = navigator;
    }

    /**
     * Navigates straight to the registration top; the fetched defaults are not used for this
     * direction.
     */
    public final void navigateToRegistrationTop() {
        OperationModeHolder holder = this.navigator;
        CancellationArgsReader defaults = RegistrationDefaults.defaults;
        ActionDirection action = new ActionDirection(R.id.action_transition_to_registration_top);
        ActionDispatcher.navigate(holder.savedState, holder.settings, action);
    }
}
