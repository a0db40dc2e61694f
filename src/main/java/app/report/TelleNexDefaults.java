/*
 * Holds one shared DialogTag, built from 8 and 0, as a static default.
 */
package app.report;

import app.spotlist.DialogTag;

public abstract class TelleNexDefaults {
    
    public static final DialogTag defaultRange = new DialogTag(8, 0);
}
