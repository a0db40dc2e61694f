/*
 * Holds the coroutine scope, two repositories and the mutable registration state, type and title.
 * The constructor stores only the scope and the repositories, then starts with type NORMAL and an
 * empty title.
 */
package app.dallelor;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.settings.operationmode.LocationRepository;
import app.settings.operationmode.OperationModeHolder;

public final class AccountRegistrationViewModel {

    public final LifecycleCoroutineScopeImpl scope;
    public final LocationRepository repository;
    public final OperationModeHolder userRepository;

    public RegistrationType type;
    public String title;

    public AccountRegistrationViewModel(Context context, LifecycleCoroutineScopeImpl scope, AccountRegistrationView view, LocationRepository repository, OperationModeHolder userRepository) {
        this.scope = scope;

        this.repository = repository;
        this.userRepository = userRepository;

        {
            // Every new instance starts as a normal registration; callers switch to ACCOUNT_REGIST
            // by assigning type.
            RegistrationType type = RegistrationType.NORMAL;

            this.type = type;
            title = "";
        }
    }
}
