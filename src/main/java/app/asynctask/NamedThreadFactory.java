/*
 * Creates threads for executors, choosing the naming scheme by type. Type 0 names threads
 * "ModernAsyncTask #1", "#2" and so on from a counter starting at 1. Type 1 puts the counter into
 * a formatted name. Any other type uses the counter field as a ThreadFactory and renames every
 * thread it makes to one fixed name.
 */
package app.asynctask;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

    public final int type;
    public final Object counter;

    public NamedThreadFactory() {
        this.type = 2;
        this.counter = Executors.defaultThreadFactory();
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread;
        int i = this.type;
        Object counter = this.counter;
        switch (i) {
            case 0:
                thread = new Thread(runnable, "ModernAsyncTask #" + ((AtomicInteger) counter).getAndIncrement());
                break;
            case 1:
                thread = new Thread(runnable, String.format("firebase-installations-executor-%d", new Object[]{Integer.valueOf(((AtomicInteger) counter).getAndIncrement())}));
                break;
            default:
                thread = ((ThreadFactory) counter).newThread(runnable);
                thread.setName("ScionFrontendApi");
                break;
        }
        return thread;
    }

    public NamedThreadFactory(int i) {
        this.type = i;
        if (i != 1) {
            this.counter = new AtomicInteger(1);
        } else {
            this.counter = new AtomicInteger(1);
        }
    }
}
