package tasks;

import com.google.android.gms.tasks.Task;

/**
 * Creates a new {@link Task} for the result of another {@link Task}.
 */
public interface SuccessContinuation {

  /**
   * Creates a new {@link Task} for the result of another {@link Task}.
   *
   * @param result the result of the previous {@link Task}.
   */
  Task then(Object result);

}
