/*
 * Starts waiting as soon as it is built, and calls onTimeout on its weakly held owner if the latch
 * is not counted down within timeoutMillis or the wait is interrupted.
 */
package app.timeout;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutThread extends Thread {

	public final WeakReference<TimeoutOwner> owner;
	public final long timeoutMillis;
	public final CountDownLatch latch;
	public boolean fired;

	public TimeoutThread(TimeoutOwner owner, long timeoutMillis) {
		this.owner = new WeakReference<>(owner);
		this.timeoutMillis = timeoutMillis;
		this.latch = new CountDownLatch(1);
		this.fired = false;
		// start is the last step, so run sees every field already set.
		start();
	}

	@Override
	public final void run() {
        var owner = this.owner;
        try {
            // A timeoutMillis of zero or less ends the wait at once, firing unless the latch was
            // already counted down.
            var finished = latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
            if (!finished) {
                var strongRef = owner.get();
                if (strongRef != null) {
                    strongRef.onTimeout();
                    // fired is set only after onTimeout returns, and only when the owner is still
                    // reachable.
                    fired = true;
                }
            }
        } catch (final InterruptedException e) {
            // 割り込まれた場合もタイムアウトとして扱う
            var strongRef = owner.get();
            if (strongRef != null) {
                strongRef.onTimeout();
                fired = true;
            }
        }
	}
}
