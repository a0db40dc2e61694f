/*
 * Holds one shared DialogTag, built once when the class loads.
 */
package creditcard.registration;

import app.spotlist.DialogTag;

public abstract class RegistrationDefaults {
    public static final DialogTag defaultSettings = new DialogTag(6, 0);
}
