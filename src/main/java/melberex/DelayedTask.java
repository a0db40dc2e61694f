/*
 * A Runnable that also holds a reference slot and takes one of two behaviors from kind. With
 * KIND_DELAY, running it calls b on the target, and isFinished asks cd.a_2.isDisposed about the
 * stored value. With any other kind, running it does nothing once the slot holds cd.a_2.DISPOSED.
 * Otherwise it calls e(0L) on the target, stores cd.b_2.INSTANCE and then calls b.
 */
package melberex;

import java.util.concurrent.atomic.AtomicReference;

public final class DelayedTask extends AtomicReference implements zc.b_2, Runnable {
    static final int KIND_DELAY = 0;

    public final int kind;
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final boolean isFinished() {
        switch(kind) {
            case KIND_DELAY:
                return cd.a_2.isDisposed((zc.b_2) get());
            default:
                return get() == cd.a_2.DISPOSED;
        }
    }

    @Override
    public final void dispose() {
        switch(kind) {
            case KIND_DELAY:
                cd.a_2.dispose(this);
                break;

            default:
                cd.a_2.dispose(this);
                break;
        }
    }

    @Override
    public final void run() {
        switch(kind) {
            case KIND_DELAY:
                yc.c_2 downstream = (yc.c_2) target;
                downstream.b();
                break;

            default:
                if(!isFinished()) {
                    yc.o_2 s = (yc.o_2) target;

                    //dispose() なし.
                    s.e(0L);
                    lazySet(cd.b_2.INSTANCE);
                    s.b();
                }
                break;
        }
    }

}
