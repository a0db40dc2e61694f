/*
 * Gives each thread its own java.util.Random through a ThreadLocal, so threads never share a
 * generator. AbstractRandom draws its ints and longs from whichever generator getRandom returns.
 */
package app.random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

/**
 * randomを生成します。
 */
public final class StorageRandom extends AbstractRandom {

    /** randomを保持します。 */
    public final ThreadLocal<Random> storage = ThreadLocal.withInitial(Random::new);

    /**
     * コンストラクタです。
     */
    public StorageRandom() {
    }

    @Override
    public final Random getRandom() {
        Random implStorage;
        implStorage = (java.util.Random)storage.get();
        Intrinsics.checkNotNullExpressionValue(implStorage, "implStorage.get()");
        return implStorage;
    }

}
