/*
 * Holds one shared CancellationArgsReader, built at class load from 20 and null.
 */
package app.device.sync;

import app.cancellation.CancellationArgsReader;

public abstract class Constants {
    public static final CancellationArgsReader DEFAULT_LIMIT;

    static {
        DEFAULT_LIMIT = new CancellationArgsReader(20, null);
    }
}
