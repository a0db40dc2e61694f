/*
 * Combines the outcomes of a known number of underlying tasks into one TaskImpl. Each success,
 * failure or cancel callback bumps its own counter under lock. It then checks whether every task
 * has reported.
 */
package tasks;

import java.util.concurrent.ExecutionException;

public final class AllTasksListener implements OnSuccessListener, OnFailureListener, OnCanceledListener {

  public final Object lock = new Object();
  public final int totalCount;
  public final TaskImpl task;
  public int successCount;
  public int failureCount;
  public int cancelledCount;
  public Exception failure;
  public boolean hasCancelled;

  public AllTasksListener(int totalCount, TaskImpl task) {
    this.totalCount = totalCount;
    this.task = task;
  }

  public final void checkCompletion() {

    // The target completes only when the three counters sum to totalCount. With totalCount 3, two
    // successes and one failure finish it with an ExecutionException. Any failure takes priority
    // over cancellation, and cancellation takes priority over success.
    if (successCount + failureCount + cancelledCount == totalCount) {
      if (failure != null) {
        String message = new StringBuilder(54)
                .append(failureCount)
                .append(" out of ")
                .append(totalCount)
                .append(" underlying tasks failed")
                .toString();
        // failure holds only the most recent exception. The message reports the failure count, for
        // example "1 out of 3 underlying tasks failed".
        task.setException(new ExecutionException(message, this.failure));
      } else if (hasCancelled) {
        task.setCanceled();
      } else {
        task.setResult(null);
      }
    }
  }

  @Override
  public void onFailure(Exception e) {
    synchronized (lock) {
      failureCount++;
      failure = e;
      checkCompletion();
    }
  }

  @Override
  public void onSuccess(Object result) {
    synchronized (lock) {
      successCount++;
      checkCompletion();
    }
  }

  @Override
  public void onCanceled() {
    synchronized (lock) {
      cancelledCount++;
      hasCancelled = true;
      checkCompletion();
    }
  }
}
