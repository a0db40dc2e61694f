/*
 * Coroutine body that clears the top view's state and then shows a two-button selection dialog on
 * the presenter's fragment. The negative button has no listener, and the positive one gets a
 * TopDialogListener built from the fragment and the constant 3. invoke copies the task through
 * create, runs invokeSuspend once and returns Unit.
 */
package fenvalio;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.dialog.SelectionDialog;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.util.CoroutineUtils;
import views.GpsTopView;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment;

public final class ServiceNoticeDialogTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FenvaLioPresenter presenter;

    public ServiceNoticeDialogTask(FenvaLioPresenter presenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ServiceNoticeDialogTask(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ServiceNoticeDialogTask task = (ServiceNoticeDialogTask) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        FenvaLioPresenter presenter = this.presenter;
        ((GpsTopView) presenter.view).clearState();
        // The view must be a FenvaLioFragment that is attached, since requireContext throws
        // otherwise.
        FenvaLioFragment fragment = (FenvaLioFragment) presenter.view;
        Context context = fragment.requireContext();
        SelectionDialog selectionDialog = new SelectionDialog(context, "TOP_D12");
        selectionDialog.setTitle(R.string.TOP_D12_TITLE);
        selectionDialog.setMessage(R.string.TOP_D12_MESSAGE);
        // With a null listener, pressing this button runs none of this task's code.
        selectionDialog.setNegativeButton(R.string.TOP_D12_BUTTON1, null);
        selectionDialog.setPositiveButton(R.string.TOP_D12_BUTTON2, new TopDialogListener(fragment, 3));
        selectionDialog.show();
        return Unit.INSTANCE;
    }
}
