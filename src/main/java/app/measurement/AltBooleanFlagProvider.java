/*
 * Supplies one boolean flag value through FlagSupplier via the shared INSTANCE; getValue touches
 * FlagRegistry first, then reads the flag's current Boolean and returns it freshly boxed.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.m8_2;
import com.google.android.gms.internal.measurement.o8_2;

import java.util.List;

public final class AltBooleanFlagProvider implements FlagSupplier {

    public static final AltBooleanFlagProvider INSTANCE = new AltBooleanFlagProvider();

    @Override
    public final Object getValue() {
        // reading the registry makes sure its class is initialized
        List flags = FlagRegistry.flags;
        ((o8_2) m8_2.d.zza()).getClass();
        return Boolean.valueOf(((Boolean) o8_2.h.b()).booleanValue());
    }
}
