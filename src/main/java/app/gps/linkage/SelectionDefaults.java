/*
 * Holds one shared CancellationArgsReader built from 18 and null.
 */
package app.gps.linkage;

import app.cancellation.CancellationArgsReader;

public abstract class SelectionDefaults {

    public static final CancellationArgsReader DEFAULT_CONFIG = new CancellationArgsReader(18, null);
}
