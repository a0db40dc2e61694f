/*
 * Works through fields q and x of its k.g_2 parent. Each terminal call first disposes q, cast to
 * zc.a_2, and then forwards to x, cast to yc.c_2. d adds each handle to q.
 */
package melberex;

public final class TimeoutObserver implements yc.c_2 {
    public final k.g_2 parent;

    public TimeoutObserver(k.g_2 timeoutParent) {
        this.parent = timeoutParent;
    }

    @Override
    public final void a(Throwable e) {
        k.g_2 p = this.parent;
        ((zc.a_2) p.q).dispose();

        ((yc.c_2) p.x).a(e);
    }

    @Override
    public final void b() {
        k.g_2 p = this.parent;
        ((zc.a_2) p.q).dispose();


        ((yc.c_2) p.x).b();
    }

    @Override
    public final void d(zc.b_2 d) {
        ((zc.a_2) this.parent.q).c(d);
    }

}
