package tasks;

import com.google.android.gms.tasks.Task;

/**
 * Computes a new result from a completed {@link Task}.
 */
public interface Continuation {

  /**
   * Returns a result computed from the provided {@link Task}.
   *
   * @param task the {@link Task}.
   */
  Object then(Task task) throws Exception;

}
