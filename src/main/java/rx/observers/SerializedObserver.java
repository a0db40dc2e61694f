/*
 * Lets calls to a wrapped o_2 come from several threads while its e, a and b run one at a time. A
 * thread that finds done clear sets it and calls downstream itself; calls that arrive while done
 * is set are wrapped through k_2 and stored in queue. After its own e call, the delivering thread
 * drains queue until it is empty and then clears done. Once disposed is set, e and b return early
 * and a passes its throwable to ka.a_2.G. dispose and a null e value both call upstream.dispose,
 * so d must have stored upstream first.
 */
package rx.observers;

import androidx.activity.result.i_2;

import qd.f_2;
import qd.k_2;

import yc.o_2;

import zc.b_2;

public final class SerializedObserver 
implements o_2, b_2 {
    /** The wrapped observer. */
    public final o_2 downstream;
    public i_2 queue;
    public b_2 upstream;
    public boolean done;
    /**
     * Volatile so the unlocked fast-path reads see it; each method rechecks it under the lock
     * before acting, while done is read and written only inside synchronized blocks.
     */
    public volatile boolean disposed;

    
    public SerializedObserver(o_2 actual) {
        this.downstream = actual;
    }
    
    @Override
    public void a(Throwable T) {
        // After disposal the throwable goes to ka.a_2.G, not downstream.
        if (disposed) {
            ka.a_2.G(T);
            return;
        }
        boolean b;
        synchronized (this) {
            if (disposed) {
                b = true;
            } else if (done) {
                this.disposed = true;
                i_2 q = queue;
                if (q == null) {
                    q = new i_2();
                    queue = q;
                }
                Object err = k_2.error(T);
                Object[] buf = (Object[]) q.c;
                buf[0] = err;                
                return;
            } else {
                disposed = true;
                done = true;
                b = false;
            }
        }
        if (b) {
            ka.a_2.G(T);
            return;
        }

        downstream.a(T);
    }
    
    @Override
    public void b() {
        if (disposed) {
            return;
        }
        synchronized (this) {
            if (disposed) {
                return;
            }
            if (done) {
                i_2 q = queue;
                if (q == null) {
                    q = new i_2();
                    queue = q;
                }
                Object com = k_2.complete();
                q.a(com);
                return;
            }
            this.disposed = true;
            this.done = true;
        }
        
        downstream.b();
    }
    
    @Override
    public void d(b_2 p) {
        if (cd.a_2.validate(this.upstream, p)) {
            this.upstream = p;
            // downstream receives this wrapper, not p, so its dispose calls pass through dispose
            // here.
            downstream.d(this);
            
        }
    }
    
    
    @Override
    public void dispose() {
        this.disposed = true;
        upstream.dispose();
    }

    @Override
    public void e(Object value) {
        if (disposed) {
            return;
        }
        // A null value disposes upstream and becomes a call to a with the Throwable built by
        // f_2.a.
        if (value == null) {
            upstream.dispose();
            a(f_2.a("onNext called with a null value."));
            return;
        }
        synchronized (this) {
            if (disposed) {
                return;
            }
            if (done) {
                i_2 q = queue;
                if (q == null) {
                    q = new i_2();
                    queue = q;
                }
                Object next = k_2.next(value);
                q.a(next);
                return;
            }
            // Marks this thread as the one delivering; calls that arrive meanwhile are queued
            // instead.
            done = true;
        }
        
        downstream.e(value);
        
        for (;;) {
            i_2 q;
            
            synchronized (this) {
                q = queue;
                if (q == null) {
                    // done is cleared only when the queue is empty, so the next caller can deliver
                    // directly.
                    done = false;
                    return;
                }
                queue = null;
            }
            
            // Replay the queued notifications; the last slot of each chunk links to the next one
            o_2 observer = this.downstream;
            Object[] buffer = (Object[]) q.c;
            int capacity = q.a;
            for (; buffer != null; buffer = (Object[]) buffer[capacity]) {
                for (int i = 0; i < capacity; i++) {
                    Object item = buffer[i];
                    if (item == null) {
                        break;
                    }
                    // When acceptFull returns true, the method returns with done still set.
                    if (k_2.acceptFull(item, observer)) {
                        return;
                    }
                }
            }
        }
    }
}
