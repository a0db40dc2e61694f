/*
 * Turns Stripe's success and error callbacks into one two-argument call: (token, null) on success
 * and (null, exception) on error, so the callee tells them apart by which argument is null.
 */
package creditcard.registration;

import com.stripe.android.ApiResultCallback;
import com.stripe.android.core.model.StripeModel;
import com.stripe.android.model.Token;

import kotlin.jvm.functions.Function2;


public final class TokenResultCallback implements ApiResultCallback {
   public final Function2 callback;

   public TokenResultCallback(Function2 callback) {
      super();
      this.callback = callback;
   }

   @Override
   public final void onError(Exception e) {
      this.callback.invoke(null, e);
   }

   @Override
   public final void onSuccess(StripeModel model) {
      Token token = (Token) model;
      this.callback.invoke(token, null);
   }
}
