package app.random;

import java.util.Random;

/**
 * Base class for random number generators that delegates most operations to a java.util.Random instance returned
 * by the [getRandom] method.
 * 抽象クラスです。
 */
public abstract class AbstractRandom extends RandomBase {
    /**
     * Supplies the Random that every call below delegates to.
     */
    public abstract Random getRandom();

    @Override
    public final int nextInt2() {
        return getRandom().nextInt();
    }

    @Override
    public final long nextLong2() {
        return getRandom().nextLong();
    }

}
