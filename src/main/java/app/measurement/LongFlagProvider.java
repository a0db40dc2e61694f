/*
 * Supplies one long flag value through FlagSupplier via the shared INSTANCE; getValue touches
 * FlagRegistry first, then reads the flag's current Long and returns it reboxed.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.a7_2;
import com.google.android.gms.internal.measurement.y6_2;

import java.util.List;

public final class LongFlagProvider implements FlagSupplier {

    public static final LongFlagProvider INSTANCE = new LongFlagProvider();

    @Override
    public final Object getValue() {
        // reading the registry makes sure its class is initialized
        List flags = FlagRegistry.flags;
        ((a7_2) y6_2.d.zza()).getClass();
        return Long.valueOf(((Long) a7_2.c.b()).longValue());
    }
}
