/*
 * Holds one shared DialogTag whose kind the presenter reads to pick the navigation action.
 */
package app.payment.carrier;

import app.spotlist.DialogTag;

public abstract class Defaults {

    public static final DialogTag defaults =
            new DialogTag(5, 0);

}
