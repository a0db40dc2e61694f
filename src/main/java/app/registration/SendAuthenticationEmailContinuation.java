/*
 * Applies the result of sending an authentication email to the temporary registration screen, as a
 * coroutine body that never suspends. invoke builds a fresh copy and runs invokeSuspend at once.
 * On success it navigates to the send-complete screen with the address. If the HTTP call succeeded
 * but the body holds error 400 or 401, it shows an address error on the fragment. Anything else,
 * including a null response, goes to handleResponse, and clearState runs after every path.
 */
package app.registration;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.api.ResponseBase;
import jp.co.oblato.miteneGPS.function.ent.s04.TemporaryRegistrationFragment;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import network.ResponseChecker;

import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;

import app.fragment.BaseFragment;

import retrofit2.Response;

import app.settings.operationmode.OperationModeHolder;

/**
 * 認証メール送信結果を画面に反映する
 */
public final class SendAuthenticationEmailContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Response response;
   public final AuthenticationEmailDependencies dependencies;
   public final String mailAddress;

   public SendAuthenticationEmailContinuation(Response response, AuthenticationEmailDependencies dependencies, String mailAddress, Continuation completion) {
      // Arity 2 matches invoke's two arguments, the scope and the completion.
      super(2, completion);
      this.response = response;
      this.dependencies = dependencies;
      this.mailAddress = mailAddress;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The value argument is ignored; each copy keeps the same response, dependencies and
      // address.
      return new SendAuthenticationEmailContinuation(this.response, this.dependencies, this.mailAddress, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      SendAuthenticationEmailContinuation continuation = (SendAuthenticationEmailContinuation) create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      continuation.invokeSuspend(unit);
      // invokeSuspend's value is dropped, so invoke always returns Unit.
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows a failure carried by the resume result before anything reaches the screen.
      ResultKt.throwOnFailure(result);
      Response response = this.response;
      AuthenticationEmailDependencies dependencies = this.dependencies;

      if (response != null && ResponseChecker.isSuccessful(response)) {
         OperationModeHolder useCase = dependencies.useCase;
         String mailAddress = this.mailAddress;
         // getClass() on useCase throws NullPointerException if the holder is null, before the
         // address is checked.
         useCase.getClass();
         // A null address throws here, so AuthenticationEmailSendCompleteAction never gets a null
         // and its hashCode stays valid.
         Intrinsics.checkNotNullParameter(mailAddress, "mailAddress");

         // Navigation uses the holder's settings and savedState fields, and the address reaches
         // the next screen as its "mailAddress" argument.
         NavController_ExtensionKtKt.resumedNavigation(useCase.settings, useCase.savedState, new AuthenticationEmailSendCompleteAction(mailAddress));

      } else {
         ResponseBase body;
         Integer error;
         if (response != null && response.isSuccessful() && (body = (ResponseBase) response.body()) != null
                 && (error = body.getError()) != null && error == 400) {
            TemporaryRegistrationView view = dependencies.view;
            Integer message = R.string.ENT_S04_7_2;

            ((TemporaryRegistrationFragment) view).showMailError(message);
         } else {
            ResponseBase otherBody;
            Integer otherError;
            if (response != null && response.isSuccessful() && (otherBody = (ResponseBase) response.body()) != null
                    && (otherError = otherBody.getError()) != null && otherError == 401) {
               TemporaryRegistrationView view = dependencies.view;
               Integer message = R.string.ENT_S04_7_1;

               ((TemporaryRegistrationFragment) view).showMailError(message);
            } else {
               ((BaseFragment) dependencies.view).handleResponse(response);
            }
         }
      }

      ((BaseFragment) dependencies.view).clearState();
      return Unit.INSTANCE;
   }
}
