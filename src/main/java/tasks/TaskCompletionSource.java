package tasks;

import com.google.android.gms.tasks.CancellationToken;

import coroutine.HandleErrorCoroutine;

/**
 * A producer for creating Tasks and completing them.
 */
public final class TaskCompletionSource {

  /**
   * Created with the source, so callers may hand it out before completion.
   */
  public final TaskImpl task = new TaskImpl();

  public TaskCompletionSource() {}

  /** Registers a cancellation callback with the given token. */
  public TaskCompletionSource(CancellationToken token) {
    // Cancelling the token later reaches this source through the registered callback.
    token.onCanceledRequested(new HandleErrorCoroutine(27, this));
  }

  /**
   * Completes the Task with an exception.
   *
   * @param exception the exception to use.
   */
  public final void setException(Exception exception) {
    task.setException(exception);
  }

  /**
   * Sets the result.
   */
  public final void setResult(Object result) {
    task.setResult(result);
  }

  /** Attempts to complete the Task with an exception. */
  public final boolean trySetException(Exception exception) {
    // The null check must come before the lock so a bad argument never marks the task complete.
    TaskImpl task = this.task;
    if (exception == null) {
      throw new NullPointerException("Exception must not be null");
    }
    // The first completion wins; later calls return false and leave result and exception
    // untouched.
    synchronized (task.lock) {
      if (task.complete) {
        return false;
      }
      task.complete = true;
      task.exception = exception;
    }
    // Listeners are dispatched outside the lock so they can safely touch the task again.
    task.listenerQueue.dispatch(task);
    return true;
  }

  /** Attempts to set the result. */
  public final void trySetResult(Object result) {
    task.trySetResult(result);
  }
}
