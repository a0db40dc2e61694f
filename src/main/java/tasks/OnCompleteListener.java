package tasks;

import com.google.android.gms.tasks.Task;

/**
 * Notified once the observed task finishes, whatever the outcome.
 */
public interface OnCompleteListener {

  /**
   * Called when the task is complete.
   *
   * @param task the complete {@link Task}.
   */
  void onComplete(Task task);

}
