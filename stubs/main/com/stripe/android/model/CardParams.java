// Stand-in for Stripe's com.stripe.android.model.CardParams (the Stripe SDK's card tokens need Stripe's servers).
package com.stripe.android.model;

/** A card as the user typed it into {@link com.stripe.android.view.CardInputWidget}. */
public final class CardParams {
    public final String number;
    public final int expMonth;
    public final int expYear;
    public final String cvc;

    public CardParams(String number, int expMonth, int expYear, String cvc) {
        this.number = number;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc;
    }
}
