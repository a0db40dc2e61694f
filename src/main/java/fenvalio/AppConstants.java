/*
 * Holds DEFAULT_CONFIG, the shared DialogTag whose id FaqResponseCoroutine switches on.
 */
package fenvalio;

import app.spotlist.DialogTag;

public abstract class AppConstants {
    public static final DialogTag DEFAULT_CONFIG = new DialogTag(18, 0);

}
