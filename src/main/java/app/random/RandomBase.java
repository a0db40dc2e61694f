package app.random;

/**
 * 乱数を生成する基本クラスです。
 */
public abstract class RandomBase {
    /**
     * SerializableRandom's methods read defaultRandom, so they fail if called before it is set.
     */
    public static final SerializableRandom SERIALIZABLE_INSTANCE = new SerializableRandom();

    /**
     * The default instance of [RandomBase].
     */
    public static final RandomBase defaultRandom = new random.ThreadLocalRandomSource();

    /**
     * Returns a non-negative random `Long` number.
     */
    public long nextNonNegativeLong() {
        while (true) {
            // Shifting out the sign bit gives a value from 0 to Long.MAX_VALUE.
            long bits = nextLong2() >>> 1;
            long mod = bits % Long.MAX_VALUE;
            // Only a bits of exactly Long.MAX_VALUE gives a negative sum and a retry; every other
            // value is returned as it is.
            if (bits - mod + (Long.MAX_VALUE - 1) >= 0L) return mod;
        }
    }

    /**
     * Returns a random `Int` number.
     */
    public abstract int nextInt2();

    /**
     * Returns a random `Long` number.
     */
    public abstract long nextLong2();
}
