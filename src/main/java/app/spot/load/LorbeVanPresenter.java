package app.spot.load;

import ai.j0_2;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.dispatch.ActionDispatcher;
import app.settings.operationmode.LocationRepository;
import app.settings.operationmode.OperationModeHolder;

import com.prolificinteractive.materialcalendarview.l_2;

import jp.co.oblato.miteneGPS.db.entity.Spot;

public final class LorbeVanPresenter {
    public final Context context;
    public final LifecycleCoroutineScopeImpl lifecycleScope;
    public final LorbeVanView view;
    public final LocationRepository deviceRepository;
    public final OperationModeHolder spotRepository;

    public LorbeVanPresenter(Context context, LifecycleCoroutineScopeImpl lifecycleScope, LorbeVanView view, LocationRepository deviceRepository, OperationModeHolder spotRepository) {

        l_2.y(view, "view");

        this.context = context;
        this.lifecycleScope = lifecycleScope;
        this.view = view;
        this.deviceRepository = deviceRepository;
        this.spotRepository = spotRepository;
    }

    /**
     * A non-null spot is saved directly and deviceId is ignored; a null spot instead starts a
     * location spot load for deviceId.
     */
    public final void saveSpot(long deviceId, Spot spot) {
        if (spot != null) {
            SpotSaveTask task = new SpotSaveTask(spot);
            ActionDispatcher.dispatch(spotRepository.scope, spotRepository.dispatcher, task);
        } else {
            an.i_2.A0(lifecycleScope, j0_2.b, null, new LocationSpotLoader(this, deviceId, null), 2);
        }
    }


}
