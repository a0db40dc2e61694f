package lorbevan;

/**
 * The R8-merged helper behind the route flags (FaqRouteFlags.route, pricingplan Constants.flags):
 * the kind it was made with picks the route its readers take ({@link #variant}, {@link #type}).
 */
public final class NavArgsReader {
    public final int variant;
    public final int type;

    public NavArgsReader(int kind, int unused) {
        this.variant = kind;
        this.type = kind;
    }

    /** The card registration screen's arguments (SET-S28). */
    public static creditcard.registration.CreditCardRegistrationFragmentArgs creditCardRegistrationArgs(android.os.Bundle bundle) {
        return creditcard.registration.CreditCardRegistrationFragmentArgs.fromBundle(bundle);
    }
}
