/*
 * Runs one of several metadata operations on the measurement service, chosen by taskId when the
 * task executes, so one class serves callers queued with different ids. Every branch asserts that
 * the service is initialized before touching it.
 */
package app.measurement;

public final class ServiceTask implements Runnable {
    public final int taskId;
    public final ServiceContainer service;
    public final AppMetadata metadata;

    public ServiceTask(ServiceContainer service, AppMetadata metadata, int taskId) {
        this.taskId = taskId;
        this.service = service;
        this.metadata = metadata;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        AppMetadata metadata = this.metadata;
        ServiceContainer service = this.service;

        // Ids 0, 1 and 2 pick specific operations; any other id, including negatives, falls to
        // default and processes the metadata.
        switch(taskId) {
            case 0:
                service.measurementService.assertInitialized();
                service.measurementService.savePendingDeepLink(metadata);
                return;
            case 1: {
                service.measurementService.assertInitialized();
                MeasurementService measurementService = service.measurementService;
                // Flushing the worker and processing deferred deep links come before the package
                // check and metadata update; case 2 runs the same prefix.
                measurementService.getWorker().flush();
                measurementService.processDeferredDeepLink();
                androidx.lifecycle.k0_2.y(metadata.packageName);
                measurementService.updateAppMetadata(metadata);
                return;
            }
            case 2: {
                service.measurementService.assertInitialized();
                MeasurementService measurementService = service.measurementService;
                measurementService.getWorker().flush();
                measurementService.processDeferredDeepLink();
                androidx.lifecycle.k0_2.y(metadata.packageName);
                // Consent is parsed from metadata.appCheckToken, and the previous settings for the
                // package are read before the new ones are stored, so the two can be compared.
                ConsentSettings consentSettings = ConsentSettings.parse(metadata.appCheckToken);
                String packageName2 = metadata.packageName;
                ConsentSettings settings2 = measurementService.getConsentSettings(packageName2);
                measurementService.getLogger().debugLog.logWithValues(packageName2, consentSettings, "Setting consent, package, consent");
                measurementService.setConsentSettings(packageName2, consentSettings);
                // Only the consent types present in the new settings are compared; if any changed,
                // the metadata is saved as a pending deep link, otherwise nothing more happens.
                if(consentSettings.hasChanged(settings2, (ConsentType[])consentSettings.entries.keySet().toArray(new ConsentType[0]))) {
                    measurementService.savePendingDeepLink(metadata);
                }
                break;
            }
            default:
                service.measurementService.assertInitialized();
                service.measurementService.processAppMetadata(metadata);
                break;
        }
    }
}
