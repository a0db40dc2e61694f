/*
 * Runnable that delivers one call outcome to a Retrofit Callback, choosing the path by the int c.
 * With c 0, x is treated as a Response and reported through onResponse, unless
 * executorCallbackCall.d.w() returns true, in which case an IOException "Canceled" goes to
 * onFailure. Any other value of c treats x as a Throwable for onFailure. Every path reports
 * against the ExecutorCallbackCall reached through d.
 */
package retrofit2;

import java.io.IOException;

public final class a_2 implements Runnable {
    public final int c;
    public final Callback q;
    public final Object x;
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 d;

    @Override
    public final void run() {
        int i = this.c;
        Callback callback = this.q;
        DefaultCallAdapterFactory$ExecutorCallbackCall$1 defaultCallAdapterFactory$ExecutorCallbackCall$1 = this.d;
        Object obj = this.x;
        // Only 0 selects the response path; for example, c = 1 with an exception in x goes to the
        // default branch.
        switch (i) {
            case 0:
                Response response = (Response) obj;
                DefaultCallAdapterFactory.ExecutorCallbackCall executorCallbackCall = defaultCallAdapterFactory$ExecutorCallbackCall$1.b;
                // When w() returns true, the received response is never delivered; the callback
                // gets onFailure instead.
                if (executorCallbackCall.d.w()) {
                    callback.onFailure(executorCallbackCall, new IOException("Canceled"));
                    return;
                } else {
                    callback.onResponse(executorCallbackCall, response);
                    return;
                }
            default:
                callback.onFailure(defaultCallAdapterFactory$ExecutorCallbackCall$1.b, (Throwable) obj);
                return;
        }
    }

    /**
     * The argument order differs from the field order: the selector c comes last.
     */
    public a_2(DefaultCallAdapterFactory$ExecutorCallbackCall$1 defaultCallAdapterFactory$ExecutorCallbackCall$1, Callback callback, Object obj, int i) {
        this.c = i;
        this.d = defaultCallAdapterFactory$ExecutorCallbackCall$1;
        this.q = callback;
        this.x = obj;
    }
}
