package tasks;

/**
 * Notified only when the observed task ends cancelled.
 */
public interface OnCanceledListener {

  /** Called when the task is cancelled. */
  void onCanceled();

}
