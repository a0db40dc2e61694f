/*
 * Bundles what the cancellation-confirm coroutines read through their owner field: a context, a
 * lifecycle scope, the view they call back into, and two repositories. All are final and set once
 * in the constructor; the coroutines here use view and cancelRepository.
 */
package cancel.confirm;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.settings.operationmode.LocationRepository;
import app.settings.operationmode.OperationModeHolder;

public final class CancelConfirmDependencies {
    public final Context context;
    public final LifecycleCoroutineScope lifecycleScope;
    public final CancellationView view;
    public final LocationRepository gpsStatusRepository;
    public final OperationModeHolder cancelRepository;

    public CancelConfirmDependencies(Context context, LifecycleCoroutineScope lifecycleScope, CancellationView view,
            LocationRepository gpsStatusRepository, OperationModeHolder cancelRepository) {
        this.context = context;
        this.lifecycleScope = lifecycleScope;
        this.view = view;
        this.gpsStatusRepository = gpsStatusRepository;
        this.cancelRepository = cancelRepository;
    }
}
