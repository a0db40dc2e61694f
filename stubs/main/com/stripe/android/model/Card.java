// Stand-in for Stripe's com.stripe.android.model.Card (the Stripe SDK's card tokens need Stripe's servers).
package com.stripe.android.model;

/** The card a token was made for: its last four digits and expiry. */
public final class Card {
    private final String last4;
    private final Integer expMonth;
    private final Integer expYear;

    public Card(String last4, Integer expMonth, Integer expYear) {
        this.last4 = last4;
        this.expMonth = expMonth;
        this.expYear = expYear;
    }

    public String getLast4() {
        return last4;
    }

    public Integer getExpMonth() {
        return expMonth;
    }

    public Integer getExpYear() {
        return expYear;
    }
}
