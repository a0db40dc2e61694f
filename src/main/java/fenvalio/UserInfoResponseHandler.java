/*
 * Coroutine that handles a user-info HTTP response. On success it passes the parsed body to
 * ShareData.setUserInfo and reports true to the callback; otherwise it has the presenter's view
 * handle the response and reports false. invoke runs this synchronously and returns Unit, so the
 * callback is the only way the outcome reaches the caller.
 */
package fenvalio;

import app.fragment.BaseFragment;
import app.device2.ShareData;
import kotlin.ResultKt;
import network.ResponseChecker;
import jp.co.oblato.miteneGPS.api.param.UserInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import retrofit2.Response;

public final class UserInfoResponseHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Response response;
   public final Function1 callback;
   public final FenvaLioPresenter presenter;
   public final ShareData userInfoHandler;

   public UserInfoResponseHandler(Response response, Function1 callback, FenvaLioPresenter presenter, ShareData userInfoHandler, Continuation completion) {
      super(2, completion);
      this.response = response;
      this.callback = callback;
      this.presenter = presenter;
      this.userInfoHandler = userInfoHandler;
   }

   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new UserInfoResponseHandler(this.response, this.callback, this.presenter, this.userInfoHandler, completion));
   }

   public final Object invoke(Object scope, Object completion) {
      UserInfoResponseHandler handler = (UserInfoResponseHandler)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      handler.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      Response response = this.response;
      Function1 callback = this.callback;
      // A null response counts as failure and is still passed on, so handleResponse receives null
      // in that case.
      if (response != null && ResponseChecker.isSuccessful(response)) {
         // The body is cast to UserInfo.Response, so a body of any other type throws
         // ClassCastException.
         UserInfo.Response body = (UserInfo.Response)response.body();
         // A successful response with a null body skips setUserInfo but still reports true.
         if (body != null) {
            this.userInfoHandler.setUserInfo(body);
         }

         callback.invoke(true);
      } else {
         BaseFragment view = (BaseFragment)this.presenter.view;
         view.handleResponse(response);
         callback.invoke(false);
      }

      return Unit.INSTANCE;
   }
}
