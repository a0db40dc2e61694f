/*
 * Holds listeners or callbacks in a lazily created deque and drains them when a result is
 * dispatched. The running flag is set and cleared under lock, so a dispatch that starts during
 * another drain returns at once. The active drainer then also takes entries added meanwhile. Each
 * entry is polled under lock but invoked after the lock is released.
 */
package tasks;

import callbacks.TaskCallback;
import callbacks.TaskCallbackHolder;

import com.google.android.gms.tasks.Task;

import results.TaskResult;

import java.util.ArrayDeque;

/**
 * A thread-safe mechanism for queueing and dispatching listeners.
 */
public final class ListenerQueue {

  public final Object lock;
  public boolean running;
  public ArrayDeque listeners;

  /**
   * Both branches create a fresh lock object, so the argument does not change the result.
   */
  public ListenerQueue(int i) {
    if (i != 1) {
      lock = new Object();
    } else {
      this.lock = new Object();
    }
  }

  /* Adds a callback to the queue to dispatch. */
  public final void addCallback(TaskCallbackHolder callback) {
    synchronized (lock) {
      if (listeners == null) {
        listeners = new ArrayDeque();
      }
      this.listeners.add(callback);
    }
  }

  public final void addListener(TaskCompleteListener listener) {
    synchronized (lock) {
      if (listeners == null) {
        listeners = new ArrayDeque();
      }
      listeners.add(listener);
    }
  }

  /** Dispatches a task result to the queued callbacks. */
  public final void dispatchResult(TaskResult task) {
    synchronized (lock) {
      // A null deque means nothing was ever added.
      if (listeners == null || running) {
        return;
      }

      running = true;
    }

    while (true) {
      TaskCallback callback;
      synchronized (lock) {
        // Polling removes each entry, so an entry added once is delivered by at most one dispatch.
        callback = (TaskCallback) listeners.poll();
        if (callback == null) {
          running = false;
          return;
        }
      }
      ((TaskCallbackHolder) callback).deliver(task);
    }
  }

  public final void dispatch(Task task) {
    synchronized (lock) {
      if (listeners == null || running) {
        return;
      }
      running = true;
    }

    while (true) {
      TaskCompleteListener listener;

      synchronized (lock) {
        listener = (TaskCompleteListener) listeners.poll();

        if (listener == null) {
          running = false;
          return;
        }
      }

      // Runs outside the lock, so a listener can add entries to this queue while it is being
      // drained.
      listener.onTaskComplete(task);
    }
  }
}
