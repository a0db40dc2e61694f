/*
 * Coroutine step that reports a notification-history response to the fragment. It clears state,
 * then picks what to show from the Retrofit response. A null response shows the network error.
 * Otherwise the raw response decides: if Q1 is false, its x value goes to handleServerError, and
 * if Q1 is true the same network error is shown.
 */
package app.notification;

import app.fragment.BaseFragment;

import jp.co.oblato.miteneGPS.function.top.s11.NotificationHistoryFragment;

import retrofit2.Response;

import si.n0_2;

public final class HistoryResponseContinuation extends kh.i_2 implements ph.d_2 {
  public final AudioFileLoader loader;

  public final Response response;


  public HistoryResponseContinuation(AudioFileLoader loader, Response response, ih.e_2 continuation) {
    super(2, continuation);
    this.loader = loader;
    this.response = response;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    jh.a_2 coroutineSingletons = jh.a_2.COROUTINE_SUSPENDED;
    q6.b_2.G0(obj);
    ((BaseFragment) loader.view).clearState();
    // This cast narrows loader.view to NotificationHistoryFragment. It throws for any other view,
    // after the BaseFragment clearState call above has already run.
    BaseFragment view = (NotificationHistoryFragment) loader.view;
    if (response == null) {
      view.showNetworkError();
    } else {
      n0_2 rawResponse = response.a;
      // Only a raw response with Q1 false reaches handleServerError. Q1 true falls back to the
      // same network error as a null response.
      if (!rawResponse.Q1) {
        view.handleServerError(rawResponse.x);
      } else {
        view.showNetworkError();
      }
    }
    return eh.v_2.a;
  }

  @Override
  public final ih.e_2 create(Object obj, ih.e_2 continuation) {
    return new HistoryResponseContinuation(loader, response, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((HistoryResponseContinuation) create((ai.y_2) obj, (ih.e_2) obj2)).invokeSuspend(eh.v_2.a);
  }
}
