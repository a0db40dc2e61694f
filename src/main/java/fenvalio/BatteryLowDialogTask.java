/*
 * Coroutine body that shows a low-battery notice dialog for one GPS device on the presenter's
 * fragment. invoke builds a fresh copy bound to the given continuation through create and runs
 * invokeSuspend once, which clears the view's state and then builds and shows the dialog. The
 * presenter's view is cast both to GpsTopView and to FenvaLioFragment, so it must be both.
 */
package fenvalio;

import android.content.Context;

import androidx.fragment.app.Fragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.dialog.NoticeDialogBuilder;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.util.CoroutineUtils;
import views.GpsTopView;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment;

public final class BatteryLowDialogTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FenvaLioPresenter presenter;
    public final GpsDevice device;

    public BatteryLowDialogTask(FenvaLioPresenter presenter, GpsDevice device, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
        this.device = device;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BatteryLowDialogTask(this.presenter, this.device, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        BatteryLowDialogTask task = (BatteryLowDialogTask) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The value of invokeSuspend is dropped, and callers always get Unit.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        FenvaLioPresenter presenter = this.presenter;
        ((GpsTopView) presenter.view).clearState();
        Fragment fragment = (FenvaLioFragment) presenter.view;
        Object[] formatArgs = new Object[1];
        GpsDevice device = this.device;
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // must run while it is.
        Context context = fragment.requireContext();
        NoticeDialogBuilder builder = new NoticeDialogBuilder(context, "TOP_D15");
        builder.setImage(R.mipmap.img_battery_low);
        builder.useImageLayout();
        // The device name is the one format argument of the title string.
        formatArgs[0] = device.name;
        builder.setTitleText(fragment.getString(R.string.TOP_D15_2, formatArgs));
        builder.setMessage(R.string.TOP_D15_3);
        // No listener is passed for the only button set here, so pressing it runs none of this
        // task's code.
        builder.setPositiveButton(R.string.TOP_D15_4, null);
        builder.show();
        return Unit.INSTANCE;
    }
}
