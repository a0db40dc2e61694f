/*
 * Applies a user property for one app on the service host, optionally with an accompanying event,
 * and then ends the service call.
 */
package app.measurement;

public final class UserPropertyTask implements Runnable {
    public final ServiceHost service;
    public final AppMetadata metadata;
    public final boolean skipEvent;
    public final EventParcel event;

    public UserPropertyTask(ServiceHost service, AppMetadata metadata, boolean skipEvent, EventParcel event) {
        this.service = service;
        this.metadata = metadata;
        this.skipEvent = skipEvent;
        this.event = event;
    }

    @Override
    public final void run() {
        ServiceHost service = this.service;
        UserPropertyStore userPropertyStore = service.userPropertyStore;
        // Without a store, the data is dropped with an error log, and finishServiceCall is not
        // reached on this path.
        if(userPropertyStore == null) {
            RuntimeLogger logger = ((ServiceRuntime)service.runtime).logger;
            ServiceRuntime.checkComponent(logger);
            logger.errorLog.log("Discarding data. Failed to set user property");
            return;
        }

        // When skipEvent is true, the event is replaced by null, so handleUserProperty never sees
        // it.
        EventParcel eventParcel = skipEvent ? null : event;
        AppMetadata metadata = this.metadata;
        androidx.lifecycle.k0_2.D(metadata);
        service.handleUserProperty(userPropertyStore, eventParcel, metadata);

        service.finishServiceCall();
    }
}
