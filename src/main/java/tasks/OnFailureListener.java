package tasks;

/**
 * Notified only when the observed task ends with an exception.
 */
public interface OnFailureListener {

  /**
   * Called if the task fails.
   *
   * @param exception the Exception indicating why the task failed.
   */
  void onFailure(Exception exception);

}
