/*
 * Holds one shared NavArgsReader, built from 26 and 0, as defaultRange.
 */
package app.notification;

import lorbevan.NavArgsReader;

public abstract class DefaultConstants {
    public static final NavArgsReader defaultRange = new NavArgsReader(26, 0);
}
