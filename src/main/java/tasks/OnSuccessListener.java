package tasks;

/** An abstraction for listeners used for completed tasks that were successful. */
public interface OnSuccessListener {

  /**
   * Called when the task returned successfully.
   *
   * @param result The result from the task.
   */
  void onSuccess(Object result);

}
