// Stand-in for Stripe's com.stripe.android.model.Token (the Stripe SDK's card tokens need Stripe's servers).
package com.stripe.android.model;

import com.stripe.android.core.model.StripeModel;

/** A card token: its id, which the app sends to its backend, and the card it stands for. */
public final class Token implements StripeModel {
    private final String id;
    private final Card card;

    public Token(String id, Card card) {
        this.id = id;
        this.card = card;
    }

    public String getId() {
        return id;
    }

    public Card getCard() {
        return card;
    }
}
