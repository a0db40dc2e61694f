/*
 * Coroutine that clears the presenter's view state and then navigates to the GPS device linkage
 * selection destination with skipAble set to true. Navigation goes through resumedNavigation,
 * using the router's settings and savedState fields. invoke runs the body synchronously and
 * returns Unit.
 */
package fenvalio;

import app.fragment.BaseFragment;
import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;
import app.settings.operationmode.OperationModeHolder;
import app.util.CoroutineUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NavigateToLinkageSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FenvaLioPresenter presenter;

   public NavigateToLinkageSelectionCoroutine(FenvaLioPresenter presenter, Continuation completion) {
      super(2, completion);
      this.presenter = presenter;
   }

   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new NavigateToLinkageSelectionCoroutine(this.presenter, completion));
   }

   public final Object invoke(Object scope, Object completion) {
      NavigateToLinkageSelectionCoroutine coroutine = (NavigateToLinkageSelectionCoroutine)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      CoroutineUtils.throwOnFailure(result);
      // The presenter's view must be a BaseFragment, or this cast throws ClassCastException.
      BaseFragment view = (BaseFragment)this.presenter.view;
      // State is cleared before the navigation call, so it stays cleared even if navigation then
      // throws.
      view.clearState();
      OperationModeHolder holder = this.presenter.router;
      // true is written to the Bundle as skipAble for the destination to read.
      ActionToGpsDeviceLinkageSelection directions = new ActionToGpsDeviceLinkageSelection(true);
      NavController_ExtensionKtKt.resumedNavigation(holder.settings, holder.savedState, directions);
      return Unit.INSTANCE;
   }
}
