package app.device.sync;

import provider.DatabaseProvider;

public abstract class Constants {
    public static final DatabaseProvider DEFAULT_LIMIT;

    static {
        // Shared directions object whose variant is 20.
        DEFAULT_LIMIT = new DatabaseProvider(20, null);
    }
}
