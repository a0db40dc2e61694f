// Stand-in for Stripe's com.stripe.android.ApiResultCallback (the Stripe SDK's card tokens need Stripe's servers).
package com.stripe.android;

import com.stripe.android.core.model.StripeModel;

/** The answer of a Stripe request: a model, or the error that stopped it. */
public interface ApiResultCallback<ResultType extends StripeModel> {
    void onSuccess(ResultType result);

    void onError(Exception e);
}
