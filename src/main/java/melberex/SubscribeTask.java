/*
 * A Runnable that, when run, subscribes source with itself and relays a and b to downstream
 * unchanged. d sets the incoming handle into this reference through cd.a_2.setOnce. dispose
 * disposes both that reference and the resources container.
 */
package melberex;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeTask extends AtomicReference implements yc.c_2, zc.b_2, Runnable {
    public final yc.c_2 downstream;
    public final yc.e_2 source;
    public final zc.d_2 resources;

    public SubscribeTask(yc.c_2 o, yc.e_2 source) {
        this.downstream = o;
        this.source = source;

        this.resources = new zc.d_2();
    }



    @Override
    public final void a(Throwable e) {
        downstream.a(e);
    }

    @Override
    public final void b() {
        downstream.b();
    }

    @Override
    public final void d(zc.b_2 d) {
        cd.a_2.setOnce(this, d);
    }

    @Override
    public final void dispose() {
        cd.a_2.dispose(this);
        resources.dispose();
    }

    @Override
    public final void run() {
        //now we can subscribe to the source.
        ((yc.a_2) source).j(this);
    }
}
