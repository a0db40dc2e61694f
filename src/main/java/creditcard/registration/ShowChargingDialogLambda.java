/*
 * Coroutine step that hides the progress and shows the SET_D21 notice dialog, with the charging
 * icon, a title and one button that has no listener. It then clears the fragment state and
 * re-enables done. What happens when the dialog closes is left to a DialogDismissListener built
 * with the fragment.
 */
package creditcard.registration;

import android.content.Context;

import androidx.fragment.app.Fragment;

import account.registration.DialogDismissListener;

import app.dialog.NoticeDialogBuilder;
import app.fragment.BaseFragment;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.set.s28.CreditCardRegistrationFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.device2.ShareData;

public final class ShowChargingDialogLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ShareData presenter;
   public final RegistrationDependencies dependencies;

   public ShowChargingDialogLambda(ShareData presenter, RegistrationDependencies dependencies, Continuation continuation) {
      super(2, continuation);
      this.presenter = presenter;
      this.dependencies = dependencies;
   }

   @Override
   public final Continuation create(Object value, Continuation<?> completion) {
      return new ShowChargingDialogLambda(this.presenter, this.dependencies, completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ShowChargingDialogLambda lambda = (ShowChargingDialogLambda) create(scope, (Continuation) continuation);
      lambda.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      this.presenter.hideProgress();
      RegistrationDependencies dependencies = this.dependencies;
      // The view is cast to CreditCardRegistrationFragment, so any other implementation of the
      // view throws here after the progress is already hidden.
      Fragment fragment = (CreditCardRegistrationFragment) dependencies.view;
      Context context = fragment.requireContext();
      NoticeDialogBuilder builder = new NoticeDialogBuilder(context, "SET_D21");
      builder.setIcon(R.mipmap.img_charging);
      builder.setCancelable();
      builder.setTitle(R.string.SET_D21_2);
      builder.setPositiveButton(R.string.SET_D21_4, null);
      // The listener gets the fragment itself and is written straight into builder.params, not set
      // through a builder method.
      DialogDismissListener dismissListener = new DialogDismissListener(2, fragment);
      builder.params.onDismissListener = dismissListener;
      builder.show();
      // Clearing and re-enabling run as soon as show returns, whatever the dismiss listener later
      // does.
      CreditCardRegistrationView view = dependencies.view;
      ((BaseFragment) view).clearState();
      ((CreditCardRegistrationFragment) view).setDoneEnabled(true);
      return Unit.INSTANCE;
   }
}
