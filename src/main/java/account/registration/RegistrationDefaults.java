/*
 * Exposes a single static CancellationArgsReader, built once from 17 and null.
 */
package account.registration;

import app.cancellation.CancellationArgsReader;

public abstract class RegistrationDefaults {

    public static final CancellationArgsReader defaults = new CancellationArgsReader(17, null);
}
