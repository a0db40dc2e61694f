package app.random;

import androidx.compose.ui.platform.n0_2;

import com.prolificinteractive.materialcalendarview.l_2;

import java.util.Random;

/**
 * randomを生成します。
 */
public final class StorageRandom extends AbstractRandom {

    /** randomを保持します。 */
    public final n0_2 storage = new n0_2(8);

    /**
     * コンストラクタです。
     */
    public StorageRandom() {
    }

    @Override
    public final Random getRandom() {
        Random implStorage;
        // The storage's get() supplies the Random, and the result is checked right away so a null
        // fails here.
        implStorage = (java.util.Random)storage.get();
        l_2.x(implStorage, "implStorage.get()");
        return implStorage;
    }

}
