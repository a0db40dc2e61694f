/*
 * Holds one shared CancellationArgsReader, created once when the class loads.
 */
package app.login;

import app.cancellation.CancellationArgsReader;

public abstract class LoginDefaults {

    public static final CancellationArgsReader DEFAULT_CONFIG = new CancellationArgsReader(15, null);
}
