/*
 * A single Runnable that performs one of many unrelated jobs, selected by kind. The types of
 * payload and target depend on that kind. Kind 0 runs a SuccessContinuation and links the task it
 * returns back to the ExecutorListener, and kind 1 runs a Callable into a TaskImpl. Other kinds
 * write recorded media, deliver intents, run the extraction loop, deliver callbacks, persist
 * settings, show details or drain a TaskQueue. The two constructors differ only in argument order.
 */
package tasks;

import android.content.Intent;
import android.os.Bundle;

import callbacks.ListenerKey;
import callbacks.OnFailureCallback;
import callbacks.OnSuccessCallback;
import callbacks.TaskCallbackHolder;

import com.google.android.gms.tasks.Task;
import com.prolificinteractive.materialcalendarview.ExceptionReporter;

import common.NoResult;

import completion.ResultCallback;

import detail.DetailState;

import events.Event;

import executors.BackgroundExecutor;

import extraction.AudioTask;
import extraction.DayViewModel;
import extraction.ExtractionException;
import extraction.ExtractionTask;
import extraction.FailureTracker;
import extraction.FileTask;
import extraction.GateAction;
import extraction.ImageTask;
import extraction.IntentHandler;
import extraction.LinkRecorder;
import extraction.LinkTask;
import extraction.Session;
import extraction.TextTask;
import extraction.VideoRecorder;
import extraction.VideoTask;

import history.HistoryAction;

import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import listeners.ListenerEntry;

import logging.Logger;

import permission.PositioningDialogCallback;

import registry.InstanceHolder;
import registry.LazyInstanceHolder;
import registry.ListenerRegistry;

import results.TaskResult;

import scheduling.TaskQueue;

import settings.SettingsPersister;

import app.db.dao.CrashlyticsSettingsStore;

import subscription.Subscription;
import subscription.SubscriptionHost;

import pairs.MainThreadExecutor;

import unnamed.Casts;

public final class TaskRunnable implements Runnable {

  public final int kind;
  public final Object payload;
  /**
   * Not final because the default kind replaces it with each next Runnable taken from the queue.
   */
  public Object target;

  public TaskRunnable(int kind, Object payload, Object target) {
    this.kind = kind;
    this.payload = payload;
    this.target = target;
  }

  /**
   * Same fields as the first constructor, with target and kind swapped in the argument list.
   */
  public TaskRunnable(Object target, Object payload, int kind) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  /**
   * Copies session.pending into a new HashSet under the session lock, so the iteration does not
   * run over the live set.
   */
  private void drainQueue() {
    Session session = (Session)target;
    synchronized (session) {
      Iterator iterator = new HashSet<>(session.pending).iterator();
      if (iterator.hasNext()) {
        Casts.cast(iterator.next());
        throw null;
      }
    }
  }

  @Override
  public final void run() {
    Task task;
    switch (kind) {
      // Kinds 6 and 5 write a recorded task's name, data and length through the recorder's writer.
      case 6: {
        LinkRecorder recorder = (LinkRecorder)target;
        LinkTask linkTask = (LinkTask)payload;
        String name = (String) linkTask.name;
        long length = linkTask.length;
        recorder.writer.write(name, linkTask.data, length);
        return;
      }
      case 5: {
        VideoRecorder recorder = (VideoRecorder)target;
        VideoTask videoTask = (VideoTask)payload;
        String name = (String) videoTask.name;
        long length = videoTask.length;
        recorder.writer.write(name, videoTask.data, length);
        return;
      }
      case 4: {
        IntentHandler handler = (IntentHandler)target;
        Intent intent = (Intent)payload;
        // Passes the Intent held in payload to the handler's sink.
        handler.sink.deliver(intent);
        return;
      }
      case 3: {
        drainQueue();
        return;
      }
      case 2: {
        Session session = (Session)target;
        Bundle data = (Bundle)payload;
        // The extraction loop runs only if the session gate's check, given a GateAction built from
        // this Bundle, returns true.
        if ((Boolean)session.gate.check(new GateAction(session.gate, data, 1))) {
          DayViewModel dayViewModel = session.extractor;
          InstanceHolder holder = dayViewModel.sink;
          Logger jclLogger = DayViewModel.LOG;
          jclLogger.info("Run extractor loop", new Object[0]);
          AtomicBoolean atomicBoolean = dayViewModel.looping;
          // compareAndSet lets only one thread run the loop at a time. A second caller logs and
          // returns instead of waiting.
          boolean acquired = atomicBoolean.compareAndSet(false, true);
          if (acquired) {
            while (true) {
              ExtractionTask extractionTask = null;
              try {
                // If fetching the next task throws, the error is logged. A code of 0 or more is
                // marked failed and reported. extractionTask then stays null, which ends the loop.
                extractionTask = dayViewModel.queue.next();
              } catch (ExtractionException e) {
                String errorMessage = e.getMessage();
                jclLogger.warn("Error while getting next extraction task: %s", errorMessage);
                int taskIndex = e.code;
                if (taskIndex >= 0) {
                  ((FailureTracker) ((LazyInstanceHolder) holder).getInstance()).markFailed(taskIndex);
                  dayViewModel.reportError(taskIndex, e);
                }
              }
              // The loop ends when next() returns null or throws.
              if (extractionTask == null) {
                break;
              }
              try {
                // Dispatches by concrete task type. An unknown type is only logged, and the loop
                // continues with the next task.
                if (extractionTask instanceof TextTask) {
                  TextTask textTask = (TextTask)extractionTask;
                  dayViewModel.textHandler.handle(textTask);
                } else if (extractionTask instanceof ImageTask) {
                  ImageTask imageTask = (ImageTask)extractionTask;
                  dayViewModel.imageHandler.handle(imageTask);
                } else if (extractionTask instanceof AudioTask) {
                  AudioTask audioTask = (AudioTask)extractionTask;
                  dayViewModel.audioHandler.handle(audioTask);
                } else if (extractionTask instanceof VideoTask) {
                  VideoTask videoTask = (VideoTask)extractionTask;
                  dayViewModel.videoHandler.handle(videoTask);
                } else if (extractionTask instanceof FileTask) {
                  FileTask fileTask = (FileTask)extractionTask;
                  dayViewModel.fileHandler.handle(fileTask);
                } else if (extractionTask instanceof LinkTask) {
                  LinkTask linkTask = (LinkTask)extractionTask;
                  dayViewModel.linkHandler.handle(linkTask);
                } else {
                  String className = extractionTask.getClass().getName();
                  jclLogger.warn("Unknown task type: %s", className);
                }
              } catch (Exception e) {
                String errorMessage = e.getMessage();
                jclLogger.warn("Error during extraction task: %s", errorMessage);
                // A handler error marks the task's own index failed and reports it, then the loop
                // moves on rather than stopping.
                int taskIndex = extractionTask.index;
                ((FailureTracker) ((LazyInstanceHolder) holder).getInstance()).markFailed(taskIndex);
                int taskIndex2 = extractionTask.index;
                dayViewModel.reportError(taskIndex2, e);
              }
            }
            // Cleared after the loop so a later call can take the flag again.
            atomicBoolean.set(false);
          } else {
            jclLogger.debug("runLoop already looping; return");
          }
        }
        return;
      }
      case 1: {
        final TaskImpl taskImpl = (TaskImpl)target;
        try {
          Callable containedTask = (Callable)payload;
          // A returned value completes the task. Any Exception fails it, and any other Throwable
          // is first wrapped in a RuntimeException, so each outcome of call completes the task.
          Object result = containedTask.call();
          taskImpl.setResult(result);
        } catch (Exception e) {
          taskImpl.setException(e);
        } catch (Throwable t) {
          final RuntimeException runtimeException = new RuntimeException(t);
          taskImpl.setException(runtimeException);
        }
        return;
      }
      case 0: {
        final ExecutorListener executorListener = (ExecutorListener)payload;

        try {
          // Passes the finished source task's result to the continuation stored in the listener's
          // lock field.
          task = (Task) ((SuccessContinuation) executorListener.lock).then(((Task) target).getResult());
        } catch (WrappedRuntimeException e) {
          final Throwable cause = e.getCause();

          if (cause instanceof java.lang.Exception) {
            final Exception ce = (Exception) cause;
            executorListener.onFailure(ce);
          } else {
            executorListener.onFailure(e);
          }

          return;
        } catch (CancellationException e) {
          executorListener.onCanceled();
          return;
        } catch (Exception e) {
          executorListener.onFailure(e);
          return;
        }

        // The continuation must return a task; null fails the downstream task with a
        // NullPointerException.
        if (task == null) {
          executorListener.onFailure(new NullPointerException("Continuation returned null"));
          return;
        }

        BackgroundExecutor backgroundExecutor = TaskExecutors.backgroundExecutor;
        // Success reaches executorListener directly. Failure and cancellation go through new
        // mode-2 and mode-0 ExecutorListeners wrapped around it, all on the background executor.
        task.addOnSuccessListener(backgroundExecutor, executorListener);
        // The returned task must be a TaskImpl, because its listener queue is used directly.
        TaskImpl taskImpl = (TaskImpl) task;
        ExecutorListener failureListener = new ExecutorListener(backgroundExecutor, (OnFailureListener) executorListener);
        taskImpl.listenerQueue.addListener(failureListener);
        taskImpl.flushIfComplete();
        ExecutorListener canceledListener = new ExecutorListener(backgroundExecutor, (OnCanceledListener) executorListener);
        taskImpl.listenerQueue.addListener(canceledListener);
        taskImpl.flushIfComplete();
        return;
      }
      case 7:
        // Under the holder's lock, a non-null ListenerEntry removes its key from its registry. The
        // registry's lock is taken second, nested inside the holder's.
        synchronized (((TaskCallbackHolder)payload).lock) {
          ListenerEntry entry = (ListenerEntry) ((TaskCallbackHolder) payload).callback;
          if (entry != null) {
            ListenerEntry scopedOnCompleteListener = entry;
            ListenerRegistry listenerRegistry = (ListenerRegistry) scopedOnCompleteListener.registry;
            ListenerKey listenerId = (ListenerKey) scopedOnCompleteListener.key;
            Object lock = listenerRegistry.lock;
            synchronized (lock) {
              listenerRegistry.listeners.remove(listenerId);
            }
          }
        }
        return;
      case 8:
        synchronized (((TaskCallbackHolder)payload).lock) {
          OnFailureCallback callback = (OnFailureCallback) ((TaskCallbackHolder) payload).callback;
          if (callback != null) {
            OnFailureCallback onFailureCallback = callback;
            final TaskResult taskResult = (TaskResult) target;
            Exception exception;
            // The exception is read under the result's own lock, and the callback then runs while
            // the holder's lock is still held.
            synchronized (taskResult.lock) {
              exception = (Exception) taskResult.exception;
            }
            onFailureCallback.onFailure(exception);
          }
          return;
        }
      case 9:
        synchronized (((TaskCallbackHolder)payload).lock) {
          OnSuccessCallback callback = (OnSuccessCallback) ((TaskCallbackHolder) payload).callback;
          if (callback != null) {
            OnSuccessCallback onSuccessCallback = callback;
            final TaskResult taskResult = (TaskResult) target;
            // A non-null success callback receives the result, and the holder's lock stays held
            // during the call.
            Object result = taskResult.getResult();
            onSuccessCallback.onSuccess(result);
          }
          return;
        }
      case 10: {
        SettingsPersister persister = (SettingsPersister)payload;
        CrashlyticsSettingsStore settingsStore = (CrashlyticsSettingsStore)target;
        // Persists the settings store through the persister held in payload.
        SettingsPersister.persist(persister, settingsStore);
        return;
      }
      case 11: {
        try {
          Callable backgroundTask = (Callable)target;
          // The callable must return a TaskImpl, whose completion is delivered on the main
          // executor to a ResultCallback holding this runnable. If call throws, the payload's
          // TaskCompletionSource fails with that exception.
          Task taskResult = (Task) backgroundTask.call();
          ResultCallback resultCallback = new ResultCallback(3, this);
          final TaskImpl taskImpl = (TaskImpl) taskResult;
          MainThreadExecutor executor = TaskExecutors.mainExecutor;
          taskImpl.addOnCompleteListener(executor, resultCallback);
        } catch (Exception e) {
          TaskCompletionSource completionSource = (TaskCompletionSource)payload;
          completionSource.setException(e);
        }
        return;
      }
      case 12: {
        detail.CanNotifyFlag dialogFactory = (detail.CanNotifyFlag)payload;
        HistoryAction historyAction = dialogFactory.history;
        DetailState description = (DetailState)target;
        ((history.TopPresenterHolder)historyAction).show(description);
        return;
      }
      case 13: {
        PositioningDialogCallback dialogLauncher = (PositioningDialogCallback)target;
        permission.CanNotifyFlag callback = (permission.CanNotifyFlag)payload;
        throw null;
      }
      case 14: {
        Subscription subscription = (Subscription)target;
        SubscriptionHost host = (SubscriptionHost)payload;
        // Kinds 14 and 15 deliver a subscription or an event to the host, paired with
        // NoResult.INSTANCE.
        host.deliver(subscription, NoResult.INSTANCE);
        return;
      }
      case 15: {
        Event event = (Event)payload;
        SubscriptionHost host = (SubscriptionHost)target;
        host.deliver(event, NoResult.INSTANCE);
        return;
      }
      default: {
        // Runs queued tasks; after 16 in a row the owner may take the queue back.
        TaskQueue queue;
        int count = 0;
        do {
          try {
            Runnable task2 = (Runnable) target;
            task2.run();
          } catch (Throwable e) {
            ExceptionReporter.report(presenters.TopPresenterHolder.INSTANCE, e);
          }

          queue = (TaskQueue) payload;
          AtomicIntegerFieldUpdater updater = TaskQueue.UPDATER;
          // An empty queue ends this runnable without rescheduling it.
          Runnable nextTask = queue.nextRunnable();
          if (nextTask == null) {
            return;
          }

          target = nextTask;
        } while (++count < 16 || !queue.owner.hasCapacity(queue));
        queue.owner.reschedule(queue, this);
        return;
      }
    }
  }
}
