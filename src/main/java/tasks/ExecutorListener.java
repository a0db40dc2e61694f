/*
 * Turns a task-complete notification into a call that runs on a chosen Executor. The constructor
 * fixes one of five modes: cancel-only, any completion, failure-only, success-only, or running a
 * SuccessContinuation. In modes 0 to 3, target is the caller's listener, and it is checked under
 * lock before dispatch, so a null target sends nothing. In mode 4, lock carries the continuation
 * and target is the TaskImpl that onSuccess, onFailure and onCanceled complete.
 */
package tasks;

import com.google.android.gms.tasks.Task;

import executors.BackgroundExecutor;

import java.util.concurrent.Executor;

/**
 * A TaskCompleteListener wrapped around another listener that forwards the calls to a specified
 * {@link Executor}.
 */
public final class ExecutorListener
    implements TaskCompleteListener, OnSuccessListener, OnFailureListener, OnCanceledListener {

  /** Holds the continuation in mode 4; otherwise guards the target. */
  public final Object lock;
  public final Executor executor;
  public final Object target;
  /**
   * Set by the constructor: 0 is cancel, 1 is complete, 2 is failure, 3 is success and 4 is
   * continuation. onTaskComplete switches on this value.
   */
  public final int mode;

  public ExecutorListener(BackgroundExecutor executor, OnCanceledListener listener) {
    mode = 0;
    lock = new Object();
    this.executor = executor;
    target = listener;
  }

  public ExecutorListener(Executor executor, OnCompleteListener listener) {
    mode = 1;
    lock = new Object();
    this.executor = executor;
    this.target = listener;
  }

  public ExecutorListener(BackgroundExecutor executor, OnFailureListener listener) {
    mode = 2;
    lock = new Object();
    this.executor = executor;
    this.target = listener;
  }

  public ExecutorListener(Executor executor, OnSuccessListener listener) {
    mode = 3;
    lock = new Object();
    this.executor = executor;
    this.target = listener;
  }

  public ExecutorListener(Executor executor, SuccessContinuation continuation, TaskImpl taskImpl) {
    mode = 4;
    this.executor = executor;
    // Mode 4 creates no separate lock object. The continuation is stored here, and TaskRunnable
    // kind 0 casts it back to SuccessContinuation.
    this.lock = continuation;
    this.target = taskImpl;
  }

  @Override
  public final void onTaskComplete(Task task) {
    switch (mode) {
      case 0:
        // Reads the canceled flag through a cast, so mode 0 expects the completed task to be a
        // TaskImpl.
        if (((TaskImpl) task).canceled) {
          synchronized (lock) {
            if (target == null) {
              return;
            }
          }
          executor.execute(new androidx.activity.ListenerAction(20, this));
        }
        break;
      case 1:
        synchronized (lock) {
          if (target == null) {
            return;
          }
        }
        executor.execute(new androidx.appcompat.widget.ListenerRunnable(27, this, task));
        break;
      case 2:
        // Failure mode dispatches only when the task neither succeeded nor was canceled.
        if (task.isSuccessful() || ((TaskImpl) task).canceled) {
          return;
        }
        synchronized (lock) {
          if (target == null) {
            return;
          }
        }
        executor.execute(new androidx.appcompat.widget.ListenerRunnable(28, this, task));
        break;
      case 3:
        if (task.isSuccessful()) {
          synchronized (lock) {
            if (target == null) {
              return;
            }
          }
          executor.execute(new androidx.appcompat.widget.ListenerRunnable(29, this, task));
        }
        break;
      default:
        // Mode 4 hands the task to TaskRunnable kind 0 whatever its outcome. That runnable passes
        // the task's result to the continuation.
        Runnable runnable = new TaskRunnable(0, this, task);
        executor.execute(runnable);
        break;
    }
  }

  /**
   * These three callbacks serve mode 4, where target is the TaskImpl. They forward the outcome of
   * the task returned by the continuation.
   */
  @Override
  public final void onFailure(Exception e) {
    ((TaskImpl) target).setException(e);
  }

  @Override
  public final void onSuccess(Object result) {
    ((TaskImpl) target).setResult(result);
  }

  @Override
  public final void onCanceled() {
    ((TaskImpl) target).setCanceled();
  }
}
