/*
 * Coroutine that clears the view's state and then shows a non-cancellable notice dialog tagged
 * TOP_D16 for one device. The negative button has no listener. The positive button gets an
 * ActionDialogClickListener built from the fragment, the device id and the constant 2. invoke runs
 * the body synchronously and returns Unit.
 */
package fenvalio;

import android.content.Context;
import app.dialog.NoticeDialogBuilder;
import app.fragment.ActionDialogClickListener;
import app.fragment.BaseFragment;
import app.util.CoroutineUtils;
import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ShowAdjustLocationDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FenvaLioPresenter presenter;
   public final GpsDevice device;

   public ShowAdjustLocationDialogCoroutine(FenvaLioPresenter presenter, GpsDevice device, Continuation completion) {
      super(2, completion);
      this.presenter = presenter;
      this.device = device;
   }

   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new ShowAdjustLocationDialogCoroutine(this.presenter, this.device, completion));
   }

   public final Object invoke(Object scope, Object completion) {
      ShowAdjustLocationDialogCoroutine coroutine = (ShowAdjustLocationDialogCoroutine)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      CoroutineUtils.throwOnFailure(result);
      BaseFragment view = (BaseFragment)this.presenter.view;
      view.clearState();
      // If device is null, reading the id here throws NullPointerException before any dialog is
      // built.
      long deviceId = this.device.deviceId;
      // The view is cast to FenvaLioFragment, so this coroutine only works when the presenter's view
      // is that fragment; any other view throws ClassCastException.
      FenvaLioFragment fragment = (FenvaLioFragment)this.presenter.view;
      // requireContext throws IllegalStateException when the fragment is not attached, so no
      // dialog can be shown from a detached view.
      Context context = fragment.requireContext();
      // Kotlin null check on the platform-typed context; it throws, naming the given expression,
      // if the value is null.
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      NoticeDialogBuilder builder = new NoticeDialogBuilder(context, "TOP_D16");
      builder.setIcon(R.mipmap.img_adjust_location_accuracy);
      builder.disableCancel();
      builder.setTitle(R.string.TOP_D16_2);
      builder.setMessage(R.string.TOP_D16_3);
      builder.setNegativeButton(R.string.TOP_D16_4, null);
      ActionDialogClickListener listener = new ActionDialogClickListener(fragment, deviceId, 2);
      builder.setPositiveButton(R.string.TOP_D16_5, listener);
      builder.show();
      return Unit.INSTANCE;
   }
}
