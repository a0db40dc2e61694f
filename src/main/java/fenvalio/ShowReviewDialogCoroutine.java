/*
 * Shows the TOP_D11 review notice dialog, then stores the current time under
 * device_review_reject_date in the app's SharedPreferences. If a date was already stored under
 * that key before this call, device_review_unnecessary is also set to true. These writes happen
 * right after show() returns, not inside a button listener, so they record that the dialog was
 * shown whichever button is later tapped. invoke runs everything synchronously and returns Unit.
 */
package fenvalio;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.fragment.app.Fragment;
import app.dialog.NoticeDialogBuilder;
import app.fragment.BaseFragment;
import app.gps.task.DialogClickListener;
import app.sync.AppPreferences;
import app.util.CoroutineUtils;
import app.util.DateUtils;
import lorbevan.NavArgsReader;
import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment;
import java.util.Date;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ShowReviewDialogCoroutine extends SuspendLambda implements Function2 {
   public final FenvaLioPresenter presenter;

   public ShowReviewDialogCoroutine(FenvaLioPresenter presenter, Continuation completion) {
      super(2, completion);
      this.presenter = presenter;
   }

   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new ShowReviewDialogCoroutine(this.presenter, completion));
   }

   public final Object invoke(Object scope, Object completion) {
      ShowReviewDialogCoroutine coroutine = (ShowReviewDialogCoroutine)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      CoroutineUtils.throwOnFailure(result);
      BaseFragment view = (BaseFragment)this.presenter.view;
      view.clearState();
      // This only works when the presenter's view is a FenvaLioFragment; any other view throws
      // ClassCastException.
      Fragment fragment = (FenvaLioFragment)this.presenter.view;
      // Acts only as a null check: a null view throws NullPointerException here, before any
      // preference is read.
      fragment.getClass();
      AppPreferences appPreferences = NavArgsReader.getAppPreferences();
      Context context = fragment.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      NoticeDialogBuilder builder = new NoticeDialogBuilder(context, "TOP_D11");
      builder.setIcon(R.mipmap.img_review);
      builder.disableCancel();
      builder.setTitle(R.string.TOP_D11_2);
      builder.setMessage(R.string.TOP_D11_3);
      builder.setNegativeButton(R.string.TOP_D11_4, null);
      // The positive button's listener gets the same AppPreferences instance that the writes below
      // use, together with the fragment and the constant 3.
      DialogClickListener listener = new DialogClickListener(3, fragment, appPreferences);
      builder.setPositiveButton(R.string.TOP_D11_5, listener);
      builder.show();
      // Stays null when the key is absent, which is how the first showing is told apart from later
      // ones.
      Date rejectDate = null;
      SharedPreferences preferences = appPreferences.preferences;
      String rejectDateKey = "device_review_reject_date";
      boolean hasRejectDate = preferences.contains(rejectDateKey);
      if (hasRejectDate) {
         // The 0L default is never returned, because contains was checked first.
         long rejectMillis = preferences.getLong(rejectDateKey, 0L);
         rejectDate = new Date(rejectMillis);
      }

      // a second rejection means the review prompt is no longer needed
      if (rejectDate != null) {
         Intrinsics.checkNotNullExpressionValue(preferences, "pref");
         SharedPreferences.Editor editor = preferences.edit();
         Intrinsics.checkNotNullExpressionValue(editor, "editor");
         editor.putBoolean("device_review_unnecessary", true);
         editor.apply();
      }

      // This write runs on every call, so the stored date is always replaced: showings on two
      // different days leave only the later date.
      Intrinsics.checkNotNullExpressionValue(preferences, "pref");
      SharedPreferences.Editor editor = preferences.edit();
      Intrinsics.checkNotNullExpressionValue(editor, "editor");
      // DateUtils.toMillis turns the current Date into the long that getLong reads back above.
      editor.putLong(rejectDateKey, DateUtils.toMillis(new Date()));
      // apply writes to disk in the background but updates the in-memory preferences at once, so a
      // call that follows straight after still sees this date.
      editor.apply();
      return Unit.INSTANCE;
   }
}
