package app.random;

import java.io.Serializable;

/**
 * Serializable instance of the default implementation of [RandomBase] that delegates
 * all the calls to the [defaultRandom] instance.
 */
public final class SerializableRandom extends RandomBase implements Serializable {

    @Override
    public final int nextInt2() {
        return defaultRandom.nextInt2();
    }

    @Override
    public final long nextLong2() {
        return defaultRandom.nextLong2();
    }

    @Override
    public final long nextNonNegativeLong() {
        return defaultRandom.nextNonNegativeLong();
    }
}
