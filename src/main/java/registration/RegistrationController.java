/*
 * Drives navigation from the sign-up top screen. Two methods push fixed navigation actions through
 * the navigator's settings and saved state, and openWebPage starts an activity for the given
 * intent using the stored context. The scope and repository passed to the constructor are not
 * kept, and the view is only checked for null.
 */
package registration;

import app.settings.operationmode.LocationRepository;
import app.settings.operationmode.OperationModeHolder;

import android.content.Context;

import android.content.Intent;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.navigation.ActionOnlyNavDirections;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationController {
    public final Context context;
    public final OperationModeHolder navigator;

    public RegistrationController(Context context, LifecycleCoroutineScope lifecycleCoroutineScopeImpl, RegistrationView view, LocationRepository repository, OperationModeHolder navigator) {
        // A null view throws here even though the view is never stored.
        Intrinsics.checkNotNullParameter(view, "view");
        this.context = context;
        this.navigator = navigator;
    }

    /** Opens the first step of sign-up (the mail address entry). */
    public final void transitionToTemporaryRegistration() {
        NavController_ExtensionKtKt.resumedNavigation(navigator.settings, navigator.savedState,
                new ActionOnlyNavDirections(R.id.action_transition_to_temporary_registration));
    }

    /** Opens the login screen. */
    public final void transitionToLogin() {
        NavController_ExtensionKtKt.resumedNavigation(navigator.settings, navigator.savedState,
                new ActionOnlyNavDirections(R.id.action_transition_to_login));
    }

    /** Opens the given page outside the app. */
    public final void openWebPage(Intent intent) {
        // startActivity throws ActivityNotFoundException when no activity can handle the intent,
        // so callers must be ready for that.
        context.startActivity(intent);
    }
}
