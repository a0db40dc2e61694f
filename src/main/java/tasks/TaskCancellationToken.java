/*
 * A cancellation token backed by its own TaskImpl. Each callback is wrapped and registered as a
 * success listener on that task, to run on the main executor.
 */
package tasks;

import com.google.android.gms.tasks.CancellationToken;

import wrappers.CallbackWrapper;

public final class TaskCancellationToken extends CancellationToken {

  public final TaskImpl completionSource = new TaskImpl();

  @Override
  public final TaskCancellationToken onCanceledRequested(OnCanceledCallback listener) {
    CallbackWrapper wrapper = new CallbackWrapper(26, listener, 0);
    completionSource.addOnSuccessListener(TaskExecutors.mainExecutor, wrapper);
    // Returns itself so registrations can be chained.
    return this;
  }

}
