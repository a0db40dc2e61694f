/*
 * Groups the context, lifecycle scope, view, repository and operation-mode holder for the
 * authentication-email flow. SendAuthenticationEmailContinuation reads view to show errors and
 * useCase to navigate after a successful send. Only view is checked for null when the object is
 * built.
 */
package app.registration;

import app.settings.operationmode.LocationRepository;
import app.settings.operationmode.OperationModeHolder;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.jvm.internal.Intrinsics;

public final class AuthenticationEmailDependencies {
    public final Context context;
    public final LifecycleCoroutineScope scope;
    public final TemporaryRegistrationView view;
    public final LocationRepository repository;
    public final OperationModeHolder useCase;

    public AuthenticationEmailDependencies(Context context, LifecycleCoroutineScope scope, TemporaryRegistrationView view, LocationRepository repository, OperationModeHolder useCase) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.context = context;
        this.scope = scope;
        this.view = view;
        this.repository =  repository;
        this.useCase =  useCase;
    }
}
