package app.emailchange;

import app.settings.operationmode.LocationRepository;
import app.settings.operationmode.OperationModeHolder;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.prolificinteractive.materialcalendarview.l_2;

/**
 * The context argument is accepted but not stored.
 */
public final class EmailChangeDependencies {
    public final LifecycleCoroutineScopeImpl scope;
    public final EmailChangeView view;
    public final LocationRepository repository;
    public final OperationModeHolder useCase;

    public EmailChangeDependencies(Context context, LifecycleCoroutineScopeImpl scope, EmailChangeView view, LocationRepository repository, OperationModeHolder useCase) {
        // view must not be null.
        l_2.y(view, "view");
        this.scope = scope;
        this.view = view;
        this.repository =  repository;
        this.useCase =  useCase;
    }
}
