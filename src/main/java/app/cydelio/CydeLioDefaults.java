/*
 * Holds one shared DialogTag whose type UserInfoResponseHandler reads to pick a navigation action.
 */
package app.cydelio;

import app.spotlist.DialogTag;

public abstract class CydeLioDefaults {
    public static final DialogTag defaultLogTag = new DialogTag(19, 0);
}
