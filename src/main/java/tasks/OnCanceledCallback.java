package tasks;

/**
 * Callback notified when cancellation is requested.
 */
public interface OnCanceledCallback {
    /**
     * Runs on the main executor once the token's task succeeds.
     */
    void onCanceled();
}
