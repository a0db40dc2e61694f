/*
 * On its first a, asks errorMapper for a replacement source and subscribes itself to it, so later
 * events come from that source. If the mapper throws or returns null, downstream instead gets an
 * ad.b_2 built from both throwables. Once done is set, a second a goes straight to downstream, and
 * b always passes through.
 */
package melberex;

import androidx.lifecycle.k0_2;

import java.util.concurrent.atomic.AtomicReference;

public final class ResumeNextObserver extends AtomicReference implements yc.c_2, zc.b_2 {

    public final yc.c_2 downstream;
    public final bd.c_2 errorMapper;
    public boolean done;

    public ResumeNextObserver(yc.c_2 downstream, bd.c_2 function) {
        this.downstream = downstream;
        this.errorMapper = function;
    }

    @Override
    public final void d(zc.b_2 d) {
        cd.a_2.replace(this, d);
    }

    @Override
    public final void a(Throwable throwable) {
        if (done) {
            downstream.a(throwable);
            return;
        }

        done = true;
        yc.e_2 next;

        try {
            Object apply = errorMapper.apply(throwable);
            if (apply == null) throw new NullPointerException("The errorMapper returned a null CompletableSource");

            next = (yc.e_2) apply;

        } catch (Throwable ex) {
            k0_2.N1(ex);
            downstream.a(new ad.b_2(throwable, ex));
            return;
        }

        ((yc.a_2) next).j(this);
    }

    @Override
    public final void b() {
        downstream.b();
    }

    @Override
    public final void dispose() {
        cd.a_2.dispose(this);
    }


}
