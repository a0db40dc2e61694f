// Stand-in for Stripe's com.stripe.android.view.CardValidCallback (the Stripe SDK's card tokens need Stripe's servers).
package com.stripe.android.view;

import java.util.Set;

/** Told whether the card widget holds a complete card, and which fields are not yet valid. */
public interface CardValidCallback {
    void onInputChanged(boolean isValid, Set<Fields> invalidFields);

    enum Fields { Number, Expiry, Cvc }
}
