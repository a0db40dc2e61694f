package tasks;

import com.google.android.gms.tasks.Task;

/**
 * A listener that will be called when the associated task completes.
 */
public interface TaskCompleteListener {
    /**
     * Called once per queued entry when the queue is dispatched.
     */
    void onTaskComplete(Task task);
}
