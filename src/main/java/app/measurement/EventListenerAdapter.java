/*
 * Forwards measurement events from an EventListener to a delegate held alongside
 * AppMeasurementDynamiteService, keeping remote failures from reaching the caller.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventListenerAdapter implements EventListener {
    public final AppMeasurementDynamiteService service;
    public final com.google.android.gms.internal.measurement.n0_2 delegate;

    public EventListenerAdapter(AppMeasurementDynamiteService service, com.google.android.gms.internal.measurement.n0_2 delegate) {
        this.service = service;
        this.delegate = delegate;
    }

    @Override
    public final void onEvent(long timestamp, Bundle params, String packageName, String eventName) {
        try {
            delegate.o(timestamp, params, packageName, eventName);
        } catch(RemoteException e) {
            // A RemoteException from the delegate is swallowed: it is logged as a warning only
            // when the service's runtime is non-null, otherwise dropped silently, and the event is
            // not retried.
            ServiceRuntime runtime = service.a;
            if(runtime != null) {
                RuntimeLogger logger = runtime.logger;
                ServiceRuntime.checkComponent(logger);
                logger.warningLog.logWithValue(e, "Event listener threw exception");
            }
        }
    }
}
