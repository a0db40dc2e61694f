package creditcard.registration;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import actions.DeviceActionHandler;

import app.device.DeviceRepository;

/**
 * Holds the collaborators the registration lambdas share; view is expected to be the registration
 * fragment.
 */
public final class RegistrationDependencies {
    public final Context context;
    public final LifecycleCoroutineScopeImpl scope;
    public final CreditCardRegistrationView view;
    public final DeviceRepository repository;
    public final DeviceActionHandler session;

    /**
     * Plain holder: values are stored as given and none is checked for null.
     */
    public RegistrationDependencies(
            Context context,
            LifecycleCoroutineScopeImpl scope,
            CreditCardRegistrationView view,
            DeviceRepository repository,
            DeviceActionHandler session
    ) {
        this.context = context;
        this.scope = scope;
        this.view = view;
        this.repository = repository;
        this.session = session;
    }
}
