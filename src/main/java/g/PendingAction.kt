package g

/**
 * An action the shared state holds until it can run.
 */
interface PendingAction
