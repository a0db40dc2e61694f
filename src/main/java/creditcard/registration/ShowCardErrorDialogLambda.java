/*
 * Coroutine step for a rejected card. It shows the SET_D23 dialog with a title, a message and one
 * button that has no listener, then clears the fragment state and re-enables done. It holds no
 * ShareData, so unlike the success and charging steps it calls no hideProgress.
 */
package creditcard.registration;

import android.content.Context;

import app.dialog.SelectionDialog;
import app.fragment.BaseFragment;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.set.s28.CreditCardRegistrationFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShowCardErrorDialogLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RegistrationDependencies dependencies;

   public ShowCardErrorDialogLambda(RegistrationDependencies dependencies, Continuation continuation) {
      super(2, continuation);
      this.dependencies = dependencies;
   }

   @Override
   public final Continuation create(Object value, Continuation<?> completion) {
      return new ShowCardErrorDialogLambda(this.dependencies, completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ShowCardErrorDialogLambda lambda = (ShowCardErrorDialogLambda) create(scope, (Continuation) continuation);
      lambda.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      RegistrationDependencies dependencies = this.dependencies;
      // requireContext throws if the fragment is no longer attached when this step runs, and the
      // state is then not cleared.
      Context context = ((CreditCardRegistrationFragment) dependencies.view).requireContext();
      SelectionDialog builder = new SelectionDialog(context, "SET_D23");
      builder.setTitle(R.string.SET_D23_TITLE);
      builder.setMessage(R.string.SET_D23_MESSAGE);
      builder.setPositiveButton(R.string.SET_D23_BUTTON1, (android.content.DialogInterface.OnClickListener) null);
      builder.show();
      // Clearing comes after show, so a failure while building the dialog leaves done disabled.
      CreditCardRegistrationView view = dependencies.view;
      ((BaseFragment) view).clearState();
      ((CreditCardRegistrationFragment) view).setDoneEnabled(true);
      return Unit.INSTANCE;
   }
}
