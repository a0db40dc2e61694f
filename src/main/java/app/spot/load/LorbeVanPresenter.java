/*
 * Presenter that holds the view, the lifecycle coroutine scope and two repositories, and starts
 * IO-dispatched coroutines to load a device's spots or to open a spot through navigation. Later
 * steps, such as UpdateSpotListCoroutine and SaveSpotCoroutine, cast its view to a fragment and
 * call back into it.
 */
package app.spot.load;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.settings.operationmode.LocationRepository;
import app.settings.operationmode.OperationModeHolder;


import jp.co.oblato.miteneGPS.db.entity.Spot;

public final class LorbeVanPresenter {
    public final Context context;
    public final LifecycleCoroutineScope lifecycleScope;
    public final LorbeVanView view;
    public final LocationRepository deviceRepository;
    public final OperationModeHolder spotRepository;

    public LorbeVanPresenter(Context context, LifecycleCoroutineScope lifecycleScope, LorbeVanView view, LocationRepository deviceRepository, OperationModeHolder spotRepository) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");

        this.context = context;
        this.lifecycleScope = lifecycleScope;
        this.view = view;
        this.deviceRepository = deviceRepository;
        this.spotRepository = spotRepository;
    }

    /**
     * With a spot, navigation happens at once on the caller's thread. With null,
     * LocationSpotLoader runs on the IO dispatcher, using only the device id.
     */
    public final void saveSpot(long deviceId, Spot spot) {
        if (spot != null) {
            // opens the spot on the edit screen (SET-S18)
            NavController_ExtensionKtKt.resumedNavigation(spotRepository.settings, spotRepository.savedState, new ActionTransitionToLorbeVanEdit(spot));
        } else {
            // Because the launch is tied to lifecycleScope, it is cancelled when that lifecycle is
            // destroyed.
            BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new LocationSpotLoader(this, deviceId).load(continuation));
        }
    }

    /** Loads the device's spots (the server's list into the spot table, then the table) and shows them. */
    public final void loadSpots(long deviceId) {
        ((app.fragment.BaseFragment) view).sendRequest(null);
        // sendRequest(null) runs on the calling thread before the IO work starts.
        // SaveSpotCoroutine calls this method after clearing the view state.
        BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> LoadSpotsKt.loadSpots(this, deviceId, continuation));
    }
}
