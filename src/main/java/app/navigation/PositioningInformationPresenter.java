/*
 * Keeps the context and operation mode holder for the positioning information screen; the context
 * is what MapLinkClickListener uses to start map intents.
 */
package app.navigation;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import app.settings.operationmode.OperationModeHolder;
import app.device.DeviceRepository;

public final class PositioningInformationPresenter {
    public final Context context;
    public final OperationModeHolder navigator;

    public PositioningInformationPresenter(Context context, LifecycleCoroutineScope coroutineScope, PositioningInformationView positioningInformationView, DeviceRepository deviceRepository, OperationModeHolder deviceActionHandler) {
        // A null view is rejected before any field is set.
        Intrinsics.checkNotNullParameter(positioningInformationView, "view");
        this.context = context;
        this.navigator = deviceActionHandler;
    }
}
