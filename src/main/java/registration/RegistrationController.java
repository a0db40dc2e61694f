package registration;

import app.settings.operationmode.LocationRepository;
import app.settings.operationmode.OperationModeHolder;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.prolificinteractive.materialcalendarview.l_2;

/**
 * Holds the context and navigator for registration; the scope and repository are taken but not
 * kept.
 */
public final class RegistrationController {
    public final Context context;
    public final OperationModeHolder navigator;

    public RegistrationController(Context context, LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl, RegistrationView view, LocationRepository repository, OperationModeHolder navigator) {
        // Fails fast when view is null, even though view is not stored.
        l_2.y(view, "view");
        this.context = context;
        this.navigator = navigator;
    }
}
