/*
 * Carries a task and its posted values; the handler reads only mData[0].
 */
package app.asynctask;

public final class AsyncTaskResult {

    public final ModernAsyncTask mTask;
    public final Object[] mData;

    public AsyncTaskResult(ModernAsyncTask task, Object... data) {
        mTask = task;
        mData = data;
    }
}
