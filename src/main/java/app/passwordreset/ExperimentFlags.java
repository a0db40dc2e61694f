/*
 * Holds one shared DialogTag built from 3 and 0, created once when the class is initialized.
 */
package app.passwordreset;

import app.spotlist.DialogTag;

public abstract class ExperimentFlags {
    public static final DialogTag variant = new DialogTag(3, 0);
}
