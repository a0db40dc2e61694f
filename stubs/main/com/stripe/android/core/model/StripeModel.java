// Stand-in for Stripe's com.stripe.android.core.model.StripeModel (the Stripe SDK's card tokens need Stripe's servers).
package com.stripe.android.core.model;

/** What Stripe's API answers: here only {@link com.stripe.android.model.Token}. */
public interface StripeModel {
}
