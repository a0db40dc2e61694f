/*
 * Forwards to downstream only the first call of a or b, which compareAndSet on the shared flag
 * decides; that first call also disposes upstream before forwarding. A later a hands its Throwable
 * to ka.a_2.G, and a later b is dropped. d adds each handle to upstream.
 */
package melberex;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceObserver implements yc.c_2 {
    public final zc.a_2 upstream;
    public final AtomicBoolean once;
    public final yc.c_2 downstream;

    public OnceObserver(zc.a_2 upstream, AtomicBoolean once, yc.c_2 downstream) {
        this.upstream = upstream;
        this.once = once;
        this.downstream = downstream;
    }

    @Override
    public final void a(Throwable e) {
        if(once.compareAndSet(false, true)) {
            upstream.dispose();

            downstream.a(e);
        } else {
            ka.a_2.G(e);
        }
    }

    @Override
    public final void b() {
        if(once.compareAndSet(false, true)) {
            upstream.dispose();

            downstream.b();
        }
    }

    @Override
    public final void d(zc.b_2 d) {
        upstream.c(d);
    }

}
