/*
 * Shared executors for the task code: one for the main thread and one for background work.
 */
package tasks;

import executors.BackgroundExecutor;

import pairs.MainThreadExecutor;

public abstract class TaskExecutors {
    public static final MainThreadExecutor mainExecutor = new MainThreadExecutor(1);
    public static final BackgroundExecutor backgroundExecutor = new BackgroundExecutor(4);
}
