package app.cylelix;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.settings.operationmode.LocationRepository;
import app.settings.operationmode.OperationModeHolder;

/**
 * Continuations read view and spotRepository from here. For them, view must also be a BaseFragment
 * or a LorbeVanDeleteFragment.
 */
public final class LorbeVanPresenter {

    public final LifecycleCoroutineScope scope;
    public final LorbeVanView view;
    public final LocationRepository repository;
    public final OperationModeHolder spotRepository;

    public LorbeVanPresenter(Context context, LifecycleCoroutineScope scope, LorbeVanView view, LocationRepository repository, OperationModeHolder spotRepository) {
        this.scope = scope;
        this.view = view;

        this.repository = repository;
        this.spotRepository = spotRepository;
    }
}
