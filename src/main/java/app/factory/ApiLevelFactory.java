package app.factory;

import platform.BaseFactory;
import app.random.RandomBase;
import app.random.StorageRandom;
import random.ThreadLocalRandomSource;

/**
 * Picks the random source by platform API level.
 */
public class ApiLevelFactory extends BaseFactory {

    // Below API level 34 the fallback source is used; an unknown level uses the thread-local one.
    @Override
    public final RandomBase createRandom() {
        Integer apiLevel = ApiLevel.value;
        // Level 34 itself takes the thread-local branch, as does a null level.
        if (apiLevel != null && apiLevel.intValue() < 34) {
            return new StorageRandom();
        } else {
            return new ThreadLocalRandomSource();
        }
    }
}
