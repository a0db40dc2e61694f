/*
 * Maps each DataStoreItemChange.Type ordinal to a case number: CREATE 1, DELETE 2, UPDATE 3, and 0
 * for any other constant.
 */
package app.amplify.observe;

import com.amplifyframework.datastore.DataStoreItemChange;

public abstract class ChangeTypeSwitchMap {
    public static final int[] $SwitchMap$com$amplifyframework$datastore$DataStoreItemChange$Type;

    static {
        int[] is = new int[DataStoreItemChange.Type.values().length];
        // A separate try per constant means one absent from the Type enum at run time only leaves
        // its slot at 0 instead of failing class setup.
        try {
            is[DataStoreItemChange.Type.CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[DataStoreItemChange.Type.DELETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[DataStoreItemChange.Type.UPDATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$amplifyframework$datastore$DataStoreItemChange$Type = is;
    }
}
