/*
 * Wraps Android's CountDownTimer so that Kotlin lambdas receive its tick and finish events; the
 * caller starts it with start() and can stop it with cancel().
 */
package app.device.notification;

import android.os.CountDownTimer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Counts a playing voice message down, a tick a second: [onTick] gets the time left (ms), then
 * [onFinish] runs.
 */
public final class PlaybackCountdown extends CountDownTimer {
    private final Function1<Object, Object> onTick;
    private final Function0<?> onFinish;

    public PlaybackCountdown(long millis, Function1<Object, Object> onTick, Function0<?> onFinish) {
        // Uses a one-second interval: a 5000 ms message ticks with roughly 5000, 4000 and so on
        // left, then finishes.
        super(millis, 1000L);
        this.onTick = onTick;
        this.onFinish = onFinish;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        onTick.invoke(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        onFinish.invoke();
    }
}
