/*
 * Holds one shared DialogTag built from the values 4 and 0.
 */
package app.device;

import app.spotlist.DialogTag;

public abstract class PaymentDefaults {

    public static final DialogTag DEFAULT_CONFIG = new DialogTag(4, 0);
}
