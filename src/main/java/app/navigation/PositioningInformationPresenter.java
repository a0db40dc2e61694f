package app.navigation;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.prolificinteractive.materialcalendarview.l_2;

import actions.DeviceActionHandler;
import app.device.DeviceRepository;

/**
 * Keeps only the context, used to start map activities, and the action handler; the scope, view
 * and repository are taken but not stored.
 */
public final class PositioningInformationPresenter {
    public final Context context;
    public final DeviceActionHandler navigator;

    public PositioningInformationPresenter(Context context, LifecycleCoroutineScopeImpl coroutineScope, PositioningInformationView positioningInformationView, DeviceRepository deviceRepository, DeviceActionHandler deviceActionHandler) {
        // Fails at once if no view is given, even though the view is not kept.
        l_2.y(positioningInformationView, "view");
        this.context = context;
        this.navigator = deviceActionHandler;
    }
}
