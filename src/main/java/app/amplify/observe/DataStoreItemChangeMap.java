/*
 * Builds a lookup table from each DataStoreItemChange.Type ordinal to a small case number. A
 * switch over the change type can then index this array instead of depending on the enum's
 * declaration order.
 */
package app.amplify.observe;

import com.amplifyframework.datastore.DataStoreItemChange;

public abstract class DataStoreItemChangeMap {
   // Maps DataStoreItemChange.Type ordinals to switch case indices.
   public static final int[] $SwitchMap$com$amplifyframework$datastore$DataStoreItemChange$Type;

   static {
      int[] ordinals = new int[DataStoreItemChange.Type.values().length];
      try {
         // Case numbers start at 1 because untouched slots stay 0. If a constant is missing,
         // NoSuchFieldError is swallowed and its slot simply stays 0.
         ordinals[DataStoreItemChange.Type.CREATE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[DataStoreItemChange.Type.DELETE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[DataStoreItemChange.Type.UPDATE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$amplifyframework$datastore$DataStoreItemChange$Type = ordinals;
   }
}
