/*
 * Supplies random values from the calling thread's ThreadLocalRandom, so no instance state is
 * shared between threads.
 */
package random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.random.AbstractRandom;

public final class ThreadLocalRandomSource extends AbstractRandom {
    @Override
    public final long nextNonNegativeLong() {
        // The upper bound is exclusive, so results lie in 0 to Long.MAX_VALUE - 1.
        return ThreadLocalRandom.current().nextLong(0L, Long.MAX_VALUE);
    }

    @Override
    public final Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}
