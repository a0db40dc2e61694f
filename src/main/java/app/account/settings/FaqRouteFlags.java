package app.account.settings;

import lorbevan.NavArgsReader;

/**
 * Route flag that selects the navigation action used for the inquiry screen.
 */
public abstract class FaqRouteFlags {
    /**
     * The route's variant decides which inquiry navigation action is built.
     */
    public static final NavArgsReader route = new NavArgsReader(1, 0);
}
