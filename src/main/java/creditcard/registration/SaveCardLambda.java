/*
 * Coroutine step that ends a card registration carrying a Stripe token. It hides the progress,
 * copies the card's last four digits and expiry into the cached user info, pops the back stack,
 * then clears the fragment state and re-enables done.
 */
package creditcard.registration;

import app.settings.operationmode.OperationModeHolder;

import app.fragment.BaseFragment;

import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;

import jp.co.oblato.miteneGPS.api.param.UserInfo;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import jp.co.oblato.miteneGPS.function.set.s28.CreditCardRegistrationFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;

import app.device2.ShareData;

public final class SaveCardLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ShareData presenter;
   public final Token token;
   public final RegistrationDependencies dependencies;

   public SaveCardLambda(ShareData presenter, Token token, RegistrationDependencies dependencies, Continuation continuation) {
      super(2, continuation);
      this.presenter = presenter;
      this.token = token;
      this.dependencies = dependencies;
   }

   @Override
   public final Continuation create(Object value, Continuation<?> completion) {
      return new SaveCardLambda(this.presenter, this.token, this.dependencies, completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      SaveCardLambda lambda = (SaveCardLambda) create(scope, (Continuation) continuation);
      lambda.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      ShareData presenter = this.presenter;
      presenter.hideProgress();
      Card card = this.token.getCard();
      // A token without a card leaves the user info untouched; navigation and the done button
      // still follow.
      if (card != null) {
         String last4 = card.getLast4();
         Integer expYear = card.getExpYear();
         Integer expMonth = card.getExpMonth();
         UserInfo.Response userInfo = presenter.getUserInfo();
         // Pay type becomes CreditCard whenever user info exists, even when card info cannot be
         // built.
         if (userInfo != null) {
            userInfo.setPayTypeValue(GpsDevice.PayType.CreditCard.ordinal());
            // Card info is built only when last4, year and month are all present. For example, a
            // null expMonth stores null card info beside the CreditCard pay type.
            userInfo.setCardInfo(last4 != null && expYear != null && expMonth != null
                    ? new UserInfo.Response.CardInfo(last4, expYear.intValue(), expMonth.intValue()) : null);
         }
      }

      RegistrationDependencies dependencies = this.dependencies;
      OperationModeHolder session = dependencies.session;
      NavController notifyFlag = session.settings;
      // resumedPopBackStack gets the session's NavController and savedState; the fragment state is
      // cleared only after navigation is requested.
      NavController_ExtensionKtKt.resumedPopBackStack(notifyFlag, session.savedState);
      CreditCardRegistrationView view = dependencies.view;
      ((BaseFragment) view).clearState();
      ((CreditCardRegistrationFragment) view).setDoneEnabled(true);
      return Unit.INSTANCE;
   }
}
