/*
 * On k, hands the observer a new composite, then schedules a k.g_2 task to run after timeout in
 * unit and adds the scheduler's handle to that composite. It then subscribes source with a
 * OnceObserver. The same AtomicBoolean and composite are passed to both the task and the
 * OnceObserver.
 */
package melberex;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import yc.r_2;

public final class ObservableTimeout extends yc.a_2 {
    public final yc.e_2 source;
    public final long timeout; public final TimeUnit unit;
    public final r_2 scheduler;

    public final yc.e_2 other;

    public ObservableTimeout(UpstreamCompletable source, long timeout, TimeUnit unit, r_2 scheduler) {
        this.source = source;
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
        other = null;
    }

    @Override
    public final void k(yc.c_2 observer) {
        final zc.a_2 composite = new zc.a_2();
        observer.d(composite);

        final AtomicBoolean once = new AtomicBoolean();
        k.g_2 r = new k.g_2(this, once, composite, observer, 7);
        zc.b_2 disposable = scheduler.c(r, timeout, unit);
        composite.c(disposable);


        OnceObserver timeoutObserver = new OnceObserver(composite, once, observer);
        ((yc.a_2) source).j(timeoutObserver);

    }
}
