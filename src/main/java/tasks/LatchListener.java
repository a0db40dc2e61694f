/*
 * Releases a one-shot CountDownLatch on success, failure or cancellation, so a thread can wait for
 * a task however it ends.
 */
package tasks;

import callbacks.OnFailureCallback;
import callbacks.OnSuccessCallback;

import java.util.concurrent.CountDownLatch;

public final class LatchListener implements OnSuccessListener, OnFailureListener, OnCanceledListener, OnSuccessCallback, OnFailureCallback {

    public final CountDownLatch latch;
    /**
     * Either constructor builds a latch of count 1, and in every callback both kinds simply count
     * down. The first callback releases waiters; later calls leave the count at zero.
     */
    public final int kind;

    public LatchListener() {
        this.kind = 0;
        this.latch = new CountDownLatch(1);
    }

    public LatchListener(int ignored) {
        this.kind = 1;
        this.latch = new CountDownLatch(1);
    }

    @Override
    public void onFailure(Exception e) {
        switch (kind) {
            case 0:
                latch.countDown();
                break;
            default:
                latch.countDown();
                break;
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 0:
                latch.countDown();
                break;
            default:
                latch.countDown();
                break;
        }
    }

    @Override
    public void onCanceled() {
        latch.countDown();
    }
}
