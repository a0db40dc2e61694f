/*
 * Holds its own ordinal table with the same mapping as ChangeTypeSwitchMap: CREATE 1, DELETE 2,
 * UPDATE 3, and 0 for any other Type constant.
 */
package app.amplify.observe;

import com.amplifyframework.datastore.DataStoreItemChange;

public abstract class ChangeTypeSwitchMapAlt {
    public static final int[] $SwitchMap$com$amplifyframework$datastore$DataStoreItemChange$Type;

    static {
        // Sizing by values().length gives every constant a slot, so lookup by any ordinal stays in
        // bounds.
        int[] is = new int[DataStoreItemChange.Type.values().length];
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
