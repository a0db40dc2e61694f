/*
 * A single shared NavArgsReader whose type field picks which navigation action class is built.
 */
package app.pricingplan;

import lorbevan.NavArgsReader;

public abstract class Constants {
    public static final NavArgsReader flags = new NavArgsReader(14, 0);
}
