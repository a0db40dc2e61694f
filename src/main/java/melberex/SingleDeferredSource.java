/*
 * Subscribes the observer in one of three ways chosen by kind. Kind 0 subscribes source, cast to
 * yc.e_2, with a SingleCreateObserver bound to this instance. Kind 1 first reads a value from
 * supplier, then subscribes source with a kd.b_2 that holds the observer, that value and extra.
 * Any other kind subscribes source, cast to w_2, through an ld.b_2.
 */
package melberex;

import androidx.lifecycle.k0_2;

import yc.s_2;
import yc.u_2;
import yc.w_2;

public final class SingleDeferredSource extends s_2 {
    public final int kind;
    public final Object source;
    public final Object extra;
    public final Object supplier;

    public SingleDeferredSource(Object source, bd.e_2 callable, Object extra, int kind) {
        this.kind = kind;
        this.source = source;
        this.extra = extra;
        this.supplier = callable;
    }

    @Override
    public final void c(u_2 observer) {

        switch(kind) {
            case 0:
                final yc.e_2 s1 = (yc.e_2) source;
                final SingleCreateObserver t = new SingleCreateObserver(this, observer);

                ((yc.a_2) s1).j(t);
                break;

            case 1:
                Object r;
                try {
                    Object v = ((bd.e_2) supplier).get();

                    // A null from the supplier becomes a NullPointerException and reaches the
                    // observer through cd.b_2.error, the same way a thrown error does.
                    if(v == null) throw new NullPointerException("The initialSupplier returned a null value");
                    r = v;

                } catch(Throwable e) {
                    k0_2.N1(e);
                    cd.b_2.error(e, observer);
                    return;
                }

                final yc.n_2 s2 = (yc.n_2) source;
                kd.b_2 sfc = new kd.b_2(observer, r, (x9.d_2) extra);
                ((yc.k_2) s2).g(sfc);
                break;

            default:
                final w_2 singleSource = (w_2) source;
                final ld.b_2 singleDelegate = new ld.b_2(this, observer, 2);
                ((s_2) singleSource).b(singleDelegate);
        }
    }

}
