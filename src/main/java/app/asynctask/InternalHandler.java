/*
 * Delivers background-task results on a looper thread. In mode 0, a what-1 message carrying an
 * AsyncTaskResult clears the host's current or cancelling slot for that task, hands the task's
 * List to the host (which must then be a ListLoader), releases the task's latch and marks the task
 * FINISHED. Data reaches the listener only when the task is still the host's current task, is not
 * cancelled, and discardResults is false.
 */
package app.asynctask;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.List;

import a4.c_2;

import app.loader.ListLoader;

public class InternalHandler extends Handler {

    /**
     * Only 0 is handled here; any other mode goes to the base Handler.handleMessage, which does
     * nothing, so those messages depend on a Callback given to the three-argument constructor.
     */
    public final int mode;

    public InternalHandler(Looper looper, int mode) {
        super(looper);
        this.mode = mode;
    }

    /**
     * Mode 0 on the main looper; postResult builds its shared handler this way, so results are
     * delivered on the main thread.
     */
    public InternalHandler() {
        super(Looper.getMainLooper());
        this.mode = 0;
    }

    public InternalHandler(Looper looper, Handler.Callback callback, int mode) {
        super(looper, callback);
        this.mode = mode;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (mode) {
            case 0: {
                AsyncTaskResult result = (AsyncTaskResult) msg.obj;
                ModernAsyncTask task = result.mTask;
                switch (msg.what) {
                    case 0x1:
                        Object firstResult = result.mData[0];
                        // A cancelled task never delivers data; it can only clear the host's
                        // cancelling slot and start the pending task.
                        if (!task.cancelled.get()) {
                            // The try/finally counts the latch down even if delivery throws, so
                            // any thread waiting on it is released.
                            try {
                                TaskHost host = task.host;
                                // A task that is no longer current is dropped, except that if it
                                // was the one being cancelled, the host is freed to run its
                                // pending task.
                                if (host.currentTask != task) {
                                    if (host.cancellingTask == task) {
                                        SystemClock.uptimeMillis();
                                        host.cancellingTask = null;
                                        host.runPendingTask();
                                    }
                                } else if (!host.discardResults) {
                                    SystemClock.uptimeMillis();
                                    host.currentTask = null;
                                    List list = (List) firstResult;
                                    ListLoader loader = ((ListLoader) host);
                                    loader.items = list;
                                    LiveDataTarget target = loader.listener;
                                    if (target != null) {
                                        c_2 liveData = ((c_2) target);
                                        boolean mainLooper = Looper.myLooper() == Looper.getMainLooper();
                                        if (mainLooper) {
                                            liveData.setValue(list);
                                        } else {
                                            // Off the main thread the value is posted instead of
                                            // set directly.
                                            liveData.postValue(list);
                                        }
                                    }
                                }
                            } finally {
                                (task.latch).countDown();
                            }
                        } else {
                            try {
                                TaskHost host = task.host;
                                if (host.cancellingTask == task) {
                                    SystemClock.uptimeMillis();
                                    host.cancellingTask = null;
                                    host.runPendingTask();
                                }
                            } finally {
                                (task.latch).countDown();
                            }
                        }
                        // Status becomes FINISHED whether the result was delivered, discarded or
                        // cancelled.
                        task.status = TaskStatus.FINISHED;
                        return;
                    case 0x2:
                        task.getClass();
                        return;
                    default:
                        return;
                }
            }
            default:
                super.handleMessage(msg);
                return;
        }
    }
}
