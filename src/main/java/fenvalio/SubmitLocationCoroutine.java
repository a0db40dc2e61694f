/*
 * Coroutine that clears the view's state and navigates with an ActionToCydeLio carrying a device
 * id, map coordinate, zoom and date. It turns the LatLng and Date into the float coordinates and
 * epoch milliseconds that ActionToCydeLio stores. It then hands those directions to
 * resumedNavigation with the router's settings and savedState fields.
 */
package fenvalio;

import app.fragment.BaseFragment;
import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;
import app.settings.operationmode.OperationModeHolder;
import kotlin.ResultKt;
import com.google.android.gms.maps.model.LatLng;
import java.util.Date;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SubmitLocationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FenvaLioPresenter presenter;
   public final long deviceId;
   public final LatLng coordinate;
   public final float zoom;
   public final Date date;

   public SubmitLocationCoroutine(FenvaLioPresenter presenter, long deviceId, LatLng coordinate, float zoom, Date date, Continuation completion) {
      super(2, completion);
      this.presenter = presenter;
      this.deviceId = deviceId;
      this.coordinate = coordinate;
      this.zoom = zoom;
      this.date = date;
   }

   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new SubmitLocationCoroutine(this.presenter, this.deviceId, this.coordinate, this.zoom, this.date, completion));
   }

   public final Object invoke(Object scope, Object completion) {
      SubmitLocationCoroutine coroutine = (SubmitLocationCoroutine)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume value is thrown here, before the view is touched.
      ResultKt.throwOnFailure(result);
      BaseFragment view = (BaseFragment)this.presenter.view;
      view.clearState();
      OperationModeHolder holder = this.presenter.router;
      LatLng coordinate = this.coordinate;
      Date date = this.date;
      // Narrowing to float drops precision: near 35 degrees the error is up to about 0.0000019
      // degrees, half the float spacing, which is roughly 0.2 m of latitude.
      float latitude = (float)coordinate.latitude;
      float longitude = (float)coordinate.longitude;
      // getTime gives epoch milliseconds; a null date throws NullPointerException here, after the
      // view state has already been cleared.
      long time = date.getTime();
      ActionToCydeLio directions = new ActionToCydeLio(this.deviceId, latitude, longitude, this.zoom, time);
      // Navigation runs after clearState, through the same router fields that
      // NavigateToLinkageSelectionCoroutine uses.
      NavController_ExtensionKtKt.resumedNavigation(holder.settings, holder.savedState, directions);
      return Unit.INSTANCE;
   }
}
