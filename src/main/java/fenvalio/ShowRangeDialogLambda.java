/*
 * Coroutine body that clears the presenter's view and opens a RangeLearnDialogFragment for one
 * device, unless a range dialog stored in the fragment's ShareData is already showing. It reads
 * the device id and name plus the rangeData from monthData. When it shows a new dialog, it
 * attaches a HistoryAction as the dialog's mapHelper and records the dialog back in ShareData so
 * the next run sees it. The result is Boolean true when a dialog was shown and false when one was
 * already up.
 */
package fenvalio;

import android.app.Dialog;

import androidx.fragment.app.FragmentManager;
import app.dialog.RangeLearnDialogFragment;
import app.fragment.BaseFragment;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import model.ChangeReason;
import model.MonthData;
import share.ShareData;

public final class ShowRangeDialogLambda extends SuspendLambda implements Function2 {
    public final GpsDevice device;
    public final MonthData monthData;
    public final FenvaLioPresenter presenter;

    public ShowRangeDialogLambda(MonthData monthData, GpsDevice gpsDevice, FenvaLioPresenter fenvaLioPresenter, Continuation continuation) {
        super(2, continuation);
        this.monthData = monthData;
        this.device = gpsDevice;
        this.presenter = fenvaLioPresenter;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        GpsDevice gpsDevice = this.device;
        return new ShowRangeDialogLambda(this.monthData, gpsDevice, this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowRangeDialogLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        q6.b_2.G0(result);
        FenvaLioPresenter fenvaLioPresenter = this.presenter;
        ((BaseFragment) fenvaLioPresenter.view).clearState();
        GpsDevice device = this.device;
        long deviceId = device.deviceId;
        String deviceName = device.name;
        // A null monthData throws here, after the view state has already been cleared.
        ChangeReason changeReason = this.monthData.rangeData;
        FenvaLioFragment fenvaLioFragment = (FenvaLioFragment) fenvaLioPresenter.view;
        fenvaLioFragment.getClass();
        com.prolificinteractive.materialcalendarview.l_2.y(deviceName, "deviceName");
        com.prolificinteractive.materialcalendarview.l_2.y(changeReason, "rangeData");
        androidx.fragment.app.s_2 rangeDialog = fenvaLioFragment.getShareData().rangeDialog;
        // Starts true and turns false only on the branch where a dialog is already visible.
        boolean shown = true;
        Dialog dialog;
        // Only show the dialog when no range dialog is currently showing
        if (rangeDialog == null || (dialog = rangeDialog.N1) == null || !dialog.isShowing()) {
            // Reached when nothing is stored, when the stored fragment holds no Dialog yet, or
            // when its Dialog is hidden; a dismissed earlier dialog, for example, is replaced.
            ShareData shareData = fenvaLioFragment.getShareData();
            RangeLearnDialogFragment rangeLearnDialogFragment = new RangeLearnDialogFragment(fenvaLioFragment, deviceId, deviceName, changeReason);
            FragmentManager supportFragmentManager = fenvaLioFragment.requireMainActivity().getSupportFragmentManager();
            com.prolificinteractive.materialcalendarview.l_2.x(supportFragmentManager, "requireMainActivity().supportFragmentManager");
            // mapHelper is set before show, so the dialog already has it when it is first
            // displayed.
            rangeLearnDialogFragment.mapHelper = new HistoryAction(fenvaLioFragment, deviceId, deviceName);
            rangeLearnDialogFragment.show(supportFragmentManager, "CMN_D08");
            // Storing the new fragment here is what lets the visibility check above block a second
            // dialog while this one is up.
            shareData.rangeDialog = rangeLearnDialogFragment;
        } else {
            shown = false;
        }
        // Boolean.valueOf returns cached instances, so the result is always Boolean.TRUE or
        // Boolean.FALSE.
        return Boolean.valueOf(shown);
    }
}
