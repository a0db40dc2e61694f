/*
 * Holds a kind number in two fields and offers static readers that turn a screen's Bundle into its
 * arguments object. Most readers delegate to that screen's own fromBundle, while the payment
 * method arguments are read key by key here.
 */
package lorbevan;

/**
 * The R8-merged helper behind the route flags (FaqRouteFlags.route, pricingplan Constants.flags):
 * the kind it was made with picks the route its readers take ({@link #variant}, {@link #type}).
 */
public final class NavArgsReader {
    /**
     * variant and type always hold the same value, the kind given to the constructor.
     */
    public final int variant;
    public final int type;

    public NavArgsReader(int kind, int unused) {
        this.variant = kind;
        this.type = kind;
    }

    /** The weak Wi-Fi hint's (TOP-S06) arguments. */
    public static reportlocationsuggest.ReportLocationSuggestFragmentArgs readSuggestArgs(android.os.Bundle bundle) {
        // Delegates straight to the screen's own fromBundle, as do all the readers below except
        // fromBundle.
        return reportlocationsuggest.ReportLocationSuggestFragmentArgs.fromBundle(bundle);
    }

    /** The report confirmation's (TOP-S07) arguments. */
    public static reportlocationconfirm.ReportLocationConfirmFragmentArgs readConfirmArgs(android.os.Bundle bundle) {
        return reportlocationconfirm.ReportLocationConfirmFragmentArgs.fromBundle(bundle);
    }

    /** The report place screen's (TOP-S08) arguments. */
    public static app.reportlocation.ReportLocationFragmentArgs readReportArgs(android.os.Bundle bundle) {
        return app.reportlocation.ReportLocationFragmentArgs.fromBundle(bundle);
    }

    /** The payment method screen's arguments (SET-S27): device, plan and its fees. */
    public static app.payment.carrier.RegistrationArgs fromBundle(android.os.Bundle bundle) {
        // The class loader is set first so getParcelable can rebuild the parcelable values.
        bundle.setClassLoader(app.payment.carrier.RegistrationArgs.class.getClassLoader());
        // An absent pricePlan reads as 1. An absent device or subscriptionItemInfoData reads as
        // null and is passed on as null.
        return new app.payment.carrier.RegistrationArgs(bundle.getParcelable("device"), bundle.getInt("pricePlan", 1),
                bundle.getParcelable("subscriptionItemInfoData"));
    }

    /** The card registration screen's arguments (SET-S28). */
    public static creditcard.registration.CreditCardRegistrationFragmentArgs creditCardRegistrationArgs(android.os.Bundle bundle) {
        return creditcard.registration.CreditCardRegistrationFragmentArgs.fromBundle(bundle);
    }

    /** The action range screen's arguments (TOP-S05). */
    public static jp.co.oblato.miteneGPS.function.top.s05.ActionRangeDetailFragmentArgs readActionRangeArgs(android.os.Bundle bundle) {
        return jp.co.oblato.miteneGPS.function.top.s05.ActionRangeDetailFragmentArgs.fromBundle(bundle);
    }
}
