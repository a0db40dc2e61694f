/*
 * Holds what the account registration screen needs (context, coroutine scope, view, location
 * repository and a navigation holder) and performs its navigation. Navigation reads the
 * NavController and the lifecycle from the OperationModeHolder and passes them to
 * resumedNavigation together with the directions.
 */
package account.registration;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.ActionOnlyNavDirections;

import app.settings.operationmode.LocationRepository;

import jp.co.oblato.miteneGPS.R;

import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;

import app.settings.operationmode.OperationModeHolder;

public final class RegistrationPresenter {
    public final Context context;
    public final LifecycleCoroutineScope scope;
    public final RegistrationView view;
    public final LocationRepository repository;
    public final OperationModeHolder navigator;

    public RegistrationPresenter(Context context, LifecycleCoroutineScope scope, RegistrationView view, LocationRepository repository, OperationModeHolder navigator) {
        // view is required because the response coroutines cast it to the fragment to show dialogs
        // and clear its state.
        Intrinsics.checkNotNullParameter(view, "view");
        this.context = context;
        this.scope = scope;
        this.view = view;
        this.repository = repository;
        this.navigator = navigator;
    }

    /**
     * Navigates straight to the registration top.
     */
    public final void navigateToRegistrationTop() {
        OperationModeHolder holder = this.navigator;
        ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_transition_to_registration_top);
        // Navigation goes through resumedNavigation with the holder's lifecycle rather than
        // calling the NavController directly.
        NavController_ExtensionKtKt.resumedNavigation(holder.settings, holder.savedState, action);
    }
}
