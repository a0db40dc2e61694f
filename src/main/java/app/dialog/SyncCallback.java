package app.dialog;

/**
 * A callback of the shared state's sync, held by ShareData.
 */
public interface SyncCallback {
}
