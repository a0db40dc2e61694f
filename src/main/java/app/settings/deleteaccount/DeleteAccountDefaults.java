/*
 * Holds one shared DialogTag, built once with the values 12 and 0.
 */
package app.settings.deleteaccount;

import app.spotlist.DialogTag;

public abstract class DeleteAccountDefaults {
    public static final DialogTag defaultOptions = new DialogTag(12, 0);
}
