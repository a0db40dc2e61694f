/*
 * Feeds a task's outcome into completionSource. onTaskComplete hands the finished task to the
 * executor inside a ListenerRunnable, coded 25 for mode 0 and 26 otherwise. The success, failure
 * and cancel callbacks map straight onto setResult, setException and setCanceled.
 */
package tasks;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class ResultForwarder implements TaskCompleteListener, OnSuccessListener, OnFailureListener, OnCanceledListener {

    public final Continuation continuation;
    public final TaskImpl completionSource;
    public final Executor executor;
    public final int mode;

    public ResultForwarder(Executor executor, Continuation continuation, TaskImpl completionSource, int mode) {
        this.mode = mode;
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    @Override
    public void onFailure(Exception e) {
        completionSource.setException(e);
    }

    @Override
    public void onSuccess(Object result) {
        completionSource.setResult(result);
    }

    @Override
    public void onTaskComplete(Task task) {
        // Only 0 is singled out; every other mode value takes the second path.
        switch (mode) {
            case 0:
                executor.execute(new androidx.appcompat.widget.ListenerRunnable(25, this, task));
                break;
            default:
                executor.execute(new androidx.appcompat.widget.ListenerRunnable(26, this, task));
                break;
        }
    }

    @Override
    public void onCanceled() {
        completionSource.setCanceled();
    }
}
