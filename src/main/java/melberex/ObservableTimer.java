/*
 * On k, wraps the observer in a KIND_DELAY DelayedTask and passes that task to the observer's d.
 * It then schedules the task after delay in unit and stores the scheduler's handle in the task
 * through cd.a_2.replace.
 */
package melberex;

import java.util.concurrent.TimeUnit;

import yc.r_2;

public final class ObservableTimer extends yc.a_2 {
    public final long delay; public final TimeUnit unit;
    public final r_2 scheduler;

    public ObservableTimer(long catch_timeout_minutes, TimeUnit timeUnit, r_2 scheduler) {
        this.delay = catch_timeout_minutes;
        this.unit = timeUnit;
        this.scheduler = scheduler;
    }

    @Override
    public final void k(yc.c_2 observer) {
        DelayedTask delayedTask = new DelayedTask(DelayedTask.KIND_DELAY, observer);
        observer.d(delayedTask);

        zc.b_2 disposable = scheduler.c(delayedTask, delay, unit);
        cd.a_2.replace(delayedTask, disposable);
    }
}
