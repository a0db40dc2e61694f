/*
 * Applies the result of an email-change request to the EmailChangeFragment, as a coroutine body
 * that never suspends. invoke builds a fresh copy bound to the given completion and runs
 * invokeSuspend at once. On success it shows the SET_D07 confirmation dialog. If the HTTP call
 * succeeded but the body carries error 400 or 401, it shows an address error instead. Anything
 * else, including a null response, goes to handleResponse, and clearState runs after every path.
 */
package app.emailchange;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.api.ResponseBase;
import jp.co.oblato.miteneGPS.function.set.s22.EmailChangeFragment;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import network.ResponseChecker;

import app.dialog.SelectionDialog;

import app.fragment.BaseFragment;
import app.fragment.FragmentDialogClickListener;

import retrofit2.Response;

/**
 * メールアドレス変更結果を画面に反映する
 */
public final class EmailChangeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Response response;
   public final EmailChangeDependencies dependencies;

   public EmailChangeContinuation(Response response, EmailChangeDependencies dependencies, Continuation completion) {
      // Arity 2 matches the two arguments of invoke, the scope and the completion.
      super(2, completion);
      this.response = response;
      this.dependencies = dependencies;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The value argument is ignored; each copy reuses the same response and dependencies.
      return new EmailChangeContinuation(this.response, this.dependencies, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      EmailChangeContinuation continuation = (EmailChangeContinuation) create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      // invokeSuspend's return value is dropped, so invoke always returns Unit.
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the result passed on resume holds a failure, before any UI is touched.
      ResultKt.throwOnFailure(result);
      Response response = this.response;
      EmailChangeDependencies dependencies = this.dependencies;

      // ResponseChecker alone decides success; the branches below run only after it rejects the
      // response, and they then read the body's error code.
      if (response != null && ResponseChecker.isSuccessful(response)) {
         EmailChangeFragment fragment = (EmailChangeFragment) dependencies.view;

         Context context = fragment.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
         SelectionDialog dialog = new SelectionDialog(context, "SET_D07");
         dialog.setTitle(R.string.SET_D07_TITLE);
         dialog.setMessage(R.string.SET_D07_MESSAGE);
         // The positive button hands code 5 and the fragment to FragmentDialogClickListener, which
         // handles the tap.
         dialog.setPositiveButton(R.string.SET_D07_BUTTON1, new FragmentDialogClickListener(5, fragment));
         dialog.show();

      } else {
         ResponseBase body;
         Integer error;
         // Example: an HTTP 2xx response whose body error is 400 shows SET_S22_8_1; a body error
         // of 401 shows SET_S22_8_2 in the branch below; a null body or null error falls through
         // to handleResponse.
         if (response != null && response.isSuccessful() && (body = (ResponseBase) response.body()) != null
                 && (error = body.getError()) != null && error == 400) {
            EmailChangeView view = dependencies.view;
            Integer message = R.string.SET_S22_8_1;

            ((EmailChangeFragment) view).showMailError(message);
         } else {
            ResponseBase otherBody;
            Integer otherError;
            if (response != null && response.isSuccessful() && (otherBody = (ResponseBase) response.body()) != null
                    && (otherError = otherBody.getError()) != null && otherError == 401) {
               EmailChangeView view = dependencies.view;
               Integer message = R.string.SET_S22_8_2;

               ((EmailChangeFragment) view).showMailError(message);
            } else {
               ((BaseFragment) dependencies.view).handleResponse(response);
            }
         }
      }

      ((BaseFragment) dependencies.view).clearState();
      return Unit.INSTANCE;
   }
}
