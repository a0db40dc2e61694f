/*
 * Routes taps on detail-screen views to fragment and presenter work, choosing the action by the
 * type number fixed at construction. Types 0, 1, 2 and 6 hand a runnable to the fragment's
 * acquireAndRun with the value 200. Types 3 and 4 move the history slider by one step and show
 * that entry. Type 5 and the default case pass a presenter job to i_2.A0 on the presenter's scope
 * for the displayed date and device. Both of those do nothing when the detail state has no device.
 */
package app.cydelio;

import android.view.View;

import com.google.android.material.slider.Slider;
import com.prolificinteractive.materialcalendarview.l_2;

import java.util.Date;

import app.dispatch2.DispatchLambda;
import app.navigation.ActionDispatcher;
import app.settings.operationmode.OperationModeHolder;

import an.i_2;

import ai.j0_2;

import c4.a0_2;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import jp.co.oblato.miteneGPS.function.top.s02.CydeLioFragment;

import app.share.ShareData;

import lorbevan.NavArgsReader;

import fenvalio.ActionTransitionToNotificationHistory;

/**
 * GPS詳細画面のクリックリスナー
 */
public final class CydeLioClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 6 have their own cases, and any other value takes
     * the default case, which works with the share data.
     */
    public final int type;
    public final CydeLioFragment fragment;

    public CydeLioClickListener(CydeLioFragment cydeLioFragment, int i) {
        this.type = i;
        this.fragment = cydeLioFragment;
    }

    @Override
    public final void onClick(View view) {
        DetailActionRunner detailActionRunner;
        final CydeLioFragment this$0 = this.fragment;
        switch (this.type) {
            case 0:
                int i = CydeLioFragment.DEFAULT_INT;
                l_2.y(this$0, "this$0");
                // Unlike the DetailActionRunner cases, type 0 also passes the tapped view into its
                // runnable, a DispatchLambda with selector 14.
                this$0.acquireAndRun(200L, new DispatchLambda(14, this$0, view));
                return;
            case 1:
                int i2 = CydeLioFragment.DEFAULT_INT;
                l_2.y(this$0, "this$0");
                // Types 1, 2 and 6 all build a DetailActionRunner, with selectors 0, 2 and 1 in
                // that order. Type 6 maps to 1, not 6.
                detailActionRunner = new DetailActionRunner(this$0, 0);
                this$0.acquireAndRun(200L, detailActionRunner);
                return;
            case 2:
                int i3 = CydeLioFragment.DEFAULT_INT;
                l_2.y(this$0, "this$0");
                detailActionRunner = new DetailActionRunner(this$0, 2);
                this$0.acquireAndRun(200L, detailActionRunner);
                return;
            case 3:
                int i4 = CydeLioFragment.DEFAULT_INT;
                l_2.y(this$0, "this$0");
                Slider slider = (Slider) this$0.getCachedView(R.id.slider_history);
                if (slider != null) {
                    // The value is set before it is read back, so showHistory gets the new
                    // position cast to int: 4.0 becomes 3. A missing slider makes the tap do
                    // nothing.
                    slider.setValue(slider.getValue() - 1.0f);
                    this$0.showHistory((int) slider.getValue());
                    return;
                }
                return;
            case 4:
                int i5 = CydeLioFragment.DEFAULT_INT;
                l_2.y(this$0, "this$0");
                Slider slider2 = (Slider) this$0.getCachedView(R.id.slider_history);
                if (slider2 != null) {
                    // Mirrors case 3 going forward: 3.0 becomes 4, and entry 4 is shown.
                    slider2.setValue(slider2.getValue() + 1.0f);
                    this$0.showHistory((int) slider2.getValue());
                    return;
                }
                return;
            case 5:
                int i6 = CydeLioFragment.DEFAULT_INT;
                l_2.y(this$0, "this$0");
                // Without a device in the detail state the tap does nothing. A null presenter
                // field leads to l_2.C1 being called and then throw null, which raises
                // NullPointerException.
                GpsDevice gpsDevice = this$0.getDetailState().device;
                if (gpsDevice != null) {
                    CydeLioPresenter cydeLioPresenter = this$0.presenter;
                    if (cydeLioPresenter == null) {
                        l_2.C1("presenter");
                        throw null;
                    }
                    Date date = this$0.getDetailState().displayDate;
                    l_2.y(date, "displayDate");
                    // The view goes to i_2.U0 first. Then a LocationHistoryFetchCoroutine, built
                    // from the displayed date, the device and the presenter, is handed to i_2.A0
                    // with the presenter's scope and j0_2.b.
                    i_2.U0(cydeLioPresenter.view);
                    i_2.A0(cydeLioPresenter.scope, j0_2.b, null, new LocationHistoryFetchCoroutine(date, gpsDevice, cydeLioPresenter, null), 2);
                    return;
                }
                return;
            case 6:
                int i7 = CydeLioFragment.DEFAULT_INT;
                l_2.y(this$0, "this$0");
                detailActionRunner = new DetailActionRunner(this$0, 1);
                this$0.acquireAndRun(200L, detailActionRunner);
                return;
            default:
                int i8 = CydeLioFragment.DEFAULT_INT;
                l_2.y(this$0, "this$0");
                GpsDevice gpsDevice2 = this$0.getDetailState().device;
                if (gpsDevice2 != null) {
                    CydeLioPresenter cydeLioPresenter2 = this$0.presenter;
                    if (cydeLioPresenter2 == null) {
                        l_2.C1("presenter");
                        throw null;
                    }
                    ShareData shareData = this$0.getShareData();
                    // The displayed date is converted to epoch milliseconds once, and both paths
                    // below use that value.
                    long time = this$0.getDetailState().displayDate.getTime();
                    l_2.y(shareData, "shareData");
                    // A status of 0 from NavArgsReader sends the work to FetchDeviceCoroutine on
                    // the presenter's scope. Any other status navigates at once without it.
                    if (NavArgsReader.getInstance().getStatus() == 0) {
                        i_2.U0(cydeLioPresenter2.view);
                        i_2.A0(cydeLioPresenter2.scope, j0_2.b, null, new FetchDeviceCoroutine(cydeLioPresenter2, shareData, gpsDevice2, time, null), 2);
                        return;
                    } else {
                        OperationModeHolder userRepository = cydeLioPresenter2.userRepository;
                        a0_2 directions;
                        // A value of 18 gives the notification-history transition. All other
                        // values open device detail. Both get the same device and time.
                        switch (TransitionSource.current.value) {
                            case 18:
                                directions = new ActionTransitionToNotificationHistory(gpsDevice2, time);
                                break;
                            default:
                                directions = new ActionTransitionToDeviceDetail(gpsDevice2, time);
                                break;
                        }
                        ActionDispatcher.navigate(userRepository.owner, userRepository.controller, directions);
                        return;
                    }
                }
                return;
        }
    }
}
