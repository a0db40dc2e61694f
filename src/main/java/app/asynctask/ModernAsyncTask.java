/*
 * Wraps one background load for a TaskHost: a kind-0 TaskCallable worker inside a TaskFuture, with
 * status, cancellation and invocation flags and a one-shot latch that the main-thread handler
 * counts down after handling the result. postResult is the route from worker threads to that
 * handler.
 */
package app.asynctask;

import android.os.Handler;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ModernAsyncTask implements Runnable {

    public static final int CORE_POOL_SIZE = 5;
    public static final int MAXIMUM_POOL_SIZE = 128;
    public static final ThreadPoolExecutor THREAD_POOL_EXECUTOR;
    public static InternalHandler handler;
    public final AtomicBoolean cancelled;
    public final TaskHost host;
    public final TaskFuture future;
    public final CountDownLatch latch;
    public volatile TaskStatus status;
    public final AtomicBoolean taskInvoked;
    public final TaskCallable worker;

    static {
        NamedThreadFactory threadFactory = new NamedThreadFactory(0);
        LinkedBlockingQueue workQueue = new LinkedBlockingQueue(10);
        // Five core threads, then a queue of 10, then extra threads up to 128; with 128 busy and
        // 10 queued, the 139th submission is rejected by the default policy. Idle extra threads
        // exit after one second.
        THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, 1L, TimeUnit.SECONDS, workQueue, threadFactory);
    }

    public ModernAsyncTask(TaskHost host) {
        this.host = host;
        this.status = TaskStatus.PENDING;
        this.cancelled = new AtomicBoolean();
        this.taskInvoked = new AtomicBoolean();
        this.worker = new TaskCallable(this);
        this.future = new TaskFuture(this, this.worker);
        this.latch = new CountDownLatch(1);
    }

    public final void postResult(Object obj) {
        InternalHandler resultHandler;
        // The class-level lock makes concurrent first posts create a single shared handler.
        synchronized (ModernAsyncTask.class) {
            if (ModernAsyncTask.handler == null) {
                ModernAsyncTask.handler = new InternalHandler();
            }
            resultHandler = ModernAsyncTask.handler;
        }
        // What 1 selects the handler's result-delivery case.
        resultHandler.obtainMessage(1, new AsyncTaskResult(this, new Object[]{obj})).sendToTarget();
    }

    @Override
    public final void run() {
        this.host.runPendingTask();
    }
}
