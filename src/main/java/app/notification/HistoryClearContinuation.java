/*
 * Coroutine step that, once run, clears the loader's fragment state, then passes the loader's view
 * to l_2.n1 and ends with Unit. Both create and invoke copy the captured loader into a fresh
 * instance, and invoke then runs that instance.
 */
package app.notification;

import app.fragment.BaseFragment;

import com.prolificinteractive.materialcalendarview.l_2;

public final class HistoryClearContinuation extends kh.i_2 implements ph.d_2 {
  public final AudioFileLoader loader;


  public HistoryClearContinuation(AudioFileLoader loader, ih.e_2 continuation) {
    super(2, continuation);
    this.loader = loader;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    jh.a_2 coroutineSingletons = jh.a_2.COROUTINE_SUSPENDED;
    q6.b_2.G0(obj);
    ((BaseFragment) loader.view).clearState();
    l_2.n1(loader.view);
    return eh.v_2.a;
  }

  @Override
  public final ih.e_2 create(Object obj, ih.e_2 continuation) {
    return new HistoryClearContinuation(loader, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((HistoryClearContinuation) create((ai.y_2) obj, (ih.e_2) obj2)).invokeSuspend(eh.v_2.a);
  }
}
