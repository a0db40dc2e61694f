/*
 * Holds one pending task result and hands it to a callback once both the task and the callback are
 * present. Entries live in a static map keyed by requestId that all instances share, and both
 * completion and run() remove the entry.
 */
package wallet.data;

import android.os.Looper;
import android.util.SparseArray;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicInteger;

import handlers.MainThreadHandler;
import tasks.OnCompleteListener;

public final class PendingCallback implements OnCompleteListener, Runnable {
    public static final SparseArray pendingCallbacks = new SparseArray(2);
    public static final AtomicInteger requestCounter = new AtomicInteger();
    public static final MainThreadHandler mainHandler = new MainThreadHandler(Looper.getMainLooper(), 6);

    public int requestId;

    public Task task;
    public TaskCallback callback;

    public final void notifyCompletion() {
        // Delivery waits until both a completed task and a callback are set; an earlier call does
        // nothing.
        if (task == null || callback == null) {
            return;
        }
        pendingCallbacks.delete(requestId);
        // Cancels any queued run of this instance on the main handler, because the entry has
        // already been removed here.
        mainHandler.removeCallbacks(this);
        if (callback != null) {
            int resultCode = TaskCallback.resultCode;
            callback.deliver(task);
        }
    }

    @Override
    public final void onComplete(Task completedTask) {
        task = completedTask;
        notifyCompletion();
    }

    @Override
    public final void run() {
        pendingCallbacks.delete(requestId);
    }
}
