/*
 * Supplies one boolean flag value through FlagSupplier via the shared INSTANCE; getValue first
 * touches FlagRegistry, then reaches the flag holder through two casts and returns its current
 * Boolean freshly boxed.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.k7_2;
import com.google.android.gms.internal.measurement.l7_2;
import com.google.android.gms.internal.measurement.m7_2;

import java.util.List;

public final class BooleanFlagProvider implements FlagSupplier {

    public static final BooleanFlagProvider INSTANCE = new BooleanFlagProvider();

    @Override
    public final Object getValue() {
        // reading the registry makes sure its class is initialized
        List flags = FlagRegistry.flags;
        ((m7_2) (l7_2) k7_2.d.c.zza()).getClass();
        return Boolean.valueOf(((Boolean) m7_2.a.b()).booleanValue());
    }
}
