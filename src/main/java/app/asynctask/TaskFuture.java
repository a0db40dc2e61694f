/*
 * A future around a task's worker whose done hook posts a result only when the worker never ran,
 * so a result is not posted twice. When the worker ran, its finally block posted already;
 * otherwise done posts the value, or null on cancellation.
 */
package app.asynctask;

import android.util.Log;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class TaskFuture extends FutureTask {
    public final ModernAsyncTask owner;

    public TaskFuture(ModernAsyncTask owner, TaskCallable callable) {
        super(callable);
        this.owner = owner;
    }

    @Override
    public final void done() {
        ModernAsyncTask wOwner = this.owner;
        try {
            Object wResult = get();
            if (!(wOwner.taskInvoked.get())) {
                wOwner.postResult(wResult);
            }
        } catch (InterruptedException e) {
            Log.w("AsyncTask", e);
        } catch (ExecutionException e) {
            // Worker failures are rethrown unchecked with the original cause.
            throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
        } catch (CancellationException unused2) {
            if (!(wOwner.taskInvoked.get())) {
                wOwner.postResult(null);
            }
        } catch (Throwable th) {
            throw new RuntimeException("An error occurred while executing doInBackground()", th);
        }
    }
}
