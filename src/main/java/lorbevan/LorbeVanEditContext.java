/*
 * Bundles the collaborators that the spot edit coroutines read: the lifecycle scope they run in,
 * the view that gets responses, the location repository, and the OperationModeHolder that supplies
 * navigation settings and savedState.
 */
package lorbevan;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.settings.operationmode.LocationRepository;
import app.settings.operationmode.OperationModeHolder;

public final class LorbeVanEditContext {
    public final LifecycleCoroutineScope scope;
    public final LocationRepository uesrLocationRepository;
    /**
     * RefreshCoroutine reads settings and savedState from this holder to pop the back stack.
     */
    public final OperationModeHolder useCase;
    public final LorbeVanView view;

    public LorbeVanEditContext(Context context, LifecycleCoroutineScope scope, LorbeVanView view, LocationRepository uesrLocationRepository, OperationModeHolder useCase) {
        this.scope = scope;
        this.view = view;
        this.uesrLocationRepository = uesrLocationRepository;
        this.useCase = useCase;
    }
}
