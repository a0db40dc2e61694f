/*
 * Holds one DialogTag, built once at class load from 2 and 0.
 */
package password.change;

import app.spotlist.DialogTag;

public abstract class PasswordChangeDefaults {
    public static final DialogTag DEFAULTS;

    static {
        DEFAULTS = new DialogTag(2, 0);
    }
}
