/*
 * Nine contract states, from unregistered through contracted and settlement errors to cancelled.
 */
package app.geofence;

public enum ContractStatus {
    UnregisteredInitialize,
    Registration,
    RegistrationError,
    CommunicationWaiting,
    Contracted,
    ContractedSettlementError,
    ContractedSettlementProcess,
    Cancellation,
    Cancelled
}
