/*
 * One callback class serves several screens; kind and the interface method called decide which
 * fragment target is cast to. a(int) serves FenvaLioFragment, d(Object) serves the notification
 * history, onInputChanged serves card registration, and onMenuItemClick switches on kind. Most
 * menu branches pass the click through the fragment's acquireAndRun with 200L and a new action
 * bound to that fragment. Kind 6 builds a device-order update on the presenter's scope instead,
 * and kind 9 navigates directly. A target that does not match the kind, or the method used, fails
 * the cast with ClassCastException.
 */
package app.profile.crop;

import ai.j0_2;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.w3_2;
import androidx.lifecycle.b0_2;

import action.DeviceActionHandler;

import app.device.watch.SortDeviceOrderDependencies;
import app.device.watch.SortDeviceOrderViewModel;
import app.device.watch.UpdateDeviceOrder;
import app.dialog.SelectionDialog;
import app.emailchange.EmailChangeMenuAction;
import app.gps.task.DialogClickListener;
import app.pricingplan.PricingPlanSettingCallback;
import app.settings.operationmode.OperationModeHolder;
import app.spot.load.SpotSettingMenuAction;
import app.sydetec.TelleNexAction;
import app.cylelix.SpotDeleteAction;
import c4.s_2;
import com.stripe.android.view.CardValidCallback;
import friend.referral.FriendReferralCodeDirections;
import friend.referral.FriendReferralCodePresenter;
import iconcolor.IconColorClickHandler;
import java.util.List;
import java.util.Set;
import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.set.s17.LorbeVanSettingFragment;
import jp.co.oblato.miteneGPS.function.set.s19.LorbeVanDeleteFragment;
import jp.co.oblato.miteneGPS.function.set.s22.EmailChangeFragment;
import jp.co.oblato.miteneGPS.function.set.s23.PasswordChangeFragment;
import jp.co.oblato.miteneGPS.function.set.s28.CreditCardRegistrationFragment;
import jp.co.oblato.miteneGPS.function.set.s30.SortDeviceOrderFragment;
import jp.co.oblato.miteneGPS.function.set.s31.SelectIconColorFragment;
import jp.co.oblato.miteneGPS.function.set.s34.TelleNexDetailFragment;
import jp.co.oblato.miteneGPS.function.set.s40.FriendReferralCodeFragment;
import jp.co.oblato.miteneGPS.function.set.s44.PricingPlanSettingFragment;
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment;
import jp.co.oblato.miteneGPS.function.top.s11.NotificationHistoryFragment;
import navigation.ActionDispatcher;
import password.change.PasswordChangeViewModelFactory;
import share.ShareData;
import vc.o_2;

public final class FragmentCallback implements o_2, w3_2, CardValidCallback, g8.c_2, androidx.activity.result.b_2 {
    // selects which fragment the target is and which action a menu click runs
    public final int kind;
    /**
     * The fragment the callback acts on; its runtime type must match kind for menu clicks, and
     * must match the interface method for the other callbacks.
     */
    public final Object target;

    public FragmentCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void a(int i) {
        // Only state 1 does anything: it shows the adjust-position button, if the cached view
        // exists (0 is View.VISIBLE), and sets the screen state's mode to 0. Every other value is
        // ignored.
        FenvaLioFragment fenvaLioFragment = (FenvaLioFragment) this.target;
        int defaultState = FenvaLioFragment.DEFAULT_STATE;
        if (i == 1) {
            View view = fenvaLioFragment.findCachedView(R.id.btn_adjust_position);
            if (view != null) {
                view.setVisibility(0);
            }
            fenvaLioFragment.getState().mode = 0;
        }
    }

    @Override
    public final void d(Object obj) {
        NotificationHistoryFragment notificationHistoryFragment = (NotificationHistoryFragment) this.target;
        Boolean bool = (Boolean) obj;
        int defaultIndex = NotificationHistoryFragment.DEFAULT_INDEX;
        // The dialog appears only when the Boolean is false, and true does nothing; a null value
        // throws on unboxing. Button 2 gets a DialogClickListener of kind 6 bound to this dialog
        // and the fragment, while button 1 gets no listener.
        if (!bool.booleanValue()) {
            Context requireContext = notificationHistoryFragment.requireContext();
            SelectionDialog selectionDialog = new SelectionDialog(requireContext, "TOP_D21");
            selectionDialog.setTitle(R.string.TOP_D21_TITLE);
            selectionDialog.setMessage(R.string.TOP_D21_MESSAGE);
            selectionDialog.setButton1(R.string.TOP_D21_BUTTON1, null);
            selectionDialog.setButton2(R.string.TOP_D21_BUTTON2, new DialogClickListener(6, selectionDialog, notificationHistoryFragment));
            selectionDialog.show();
        }
    }

    @Override // com.stripe.android.view.CardValidCallback
    public final void onInputChanged(boolean z, Set set) {
        CreditCardRegistrationFragment creditCardRegistrationFragment = (CreditCardRegistrationFragment) this.target;
        int unset = CreditCardRegistrationFragment.UNSET;
        // The done button follows the card input's validity flag and is enabled only while z is
        // true; the set of invalid fields is not read.
        creditCardRegistrationFragment.findCachedView(R.id.btn_done).setEnabled(z);
    }

    @Override // androidx.appcompat.widget.w3_2
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Every branch returns true, so each click is reported as handled. Kinds 1 to 4 and 8 run
        // their action for any item. Kinds 6, 7 and 9 act only on item_complete_button, and the
        // default acts only on item_skip_button.
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 1:
                LorbeVanSettingFragment lorbeVanSettingFragment = (LorbeVanSettingFragment) obj;
                int spotSettingValue = LorbeVanSettingFragment.DEFAULT_VALUE;
                // Kinds 1, 3 and 4 also hand the clicked MenuItem to their action; kinds 2, 7, 8
                // and the default bind only the fragment.
                lorbeVanSettingFragment.acquireAndRun(200L, new SpotSettingMenuAction(0, menuItem, lorbeVanSettingFragment));
                return true;
            case 2:
                LorbeVanDeleteFragment lorbeVanDeleteFragment = (LorbeVanDeleteFragment) obj;
                int spotDeleteValue = LorbeVanDeleteFragment.sentinel;
                lorbeVanDeleteFragment.acquireAndRun(200L, new SpotDeleteAction(0, lorbeVanDeleteFragment));
                return true;
            case 3:
                EmailChangeFragment emailChangeFragment = (EmailChangeFragment) obj;
                int emailChangeValue = EmailChangeFragment.sentinel;
                emailChangeFragment.acquireAndRun(200L, new EmailChangeMenuAction(menuItem, emailChangeFragment, 0));
                return true;
            case 4:
                PasswordChangeFragment passwordChangeFragment = (PasswordChangeFragment) obj;
                int passwordChangeValue = PasswordChangeFragment.DEFAULT_INT;
                passwordChangeFragment.acquireAndRun(200L, new PasswordChangeViewModelFactory(0, menuItem, passwordChangeFragment));
                return true;
            case 6:
                SortDeviceOrderFragment sortDeviceOrderFragment = (SortDeviceOrderFragment) obj;
                int sortDeviceOrderValue = SortDeviceOrderFragment.UNSET;
                if (menuItem.getItemId() == R.id.item_complete_button) {
                    // The device list comes from the screen's SortDeviceOrderViewModel. With no
                    // list set yet, the tap is ignored but still reported as handled.
                    List devices = ((SortDeviceOrderViewModel) sortDeviceOrderFragment.viewModel11.getValue()).devices;
                    if (devices != null) {
                        SortDeviceOrderDependencies sortDeviceOrderDependencies = sortDeviceOrderFragment.presenter;
                        ShareData shareData = (ShareData) sortDeviceOrderFragment.deviceViewModel.getValue();
                        an.i_2.U0(sortDeviceOrderDependencies.view);
                        gi.e_2 dispatcher = j0_2.b;
                        // UpdateDeviceOrder receives the presenter, the devices list object itself
                        // rather than a copy, and the screen's ShareData. It is then passed with
                        // the presenter's scope and dispatcher j0_2.b to an.i_2.A0, instead of
                        // going through acquireAndRun as the other kinds do.
                        UpdateDeviceOrder updateDeviceOrder = new UpdateDeviceOrder(sortDeviceOrderDependencies, devices, shareData, null);
                        an.i_2.A0(sortDeviceOrderDependencies.scope, dispatcher, null, updateDeviceOrder, 2);
                    }
                }
                return true;
            case 7:
                SelectIconColorFragment selectIconColorFragment = (SelectIconColorFragment) obj;
                int iconColorValue = SelectIconColorFragment.UNSET;
                if (menuItem.getItemId() == R.id.item_complete_button) {
                    selectIconColorFragment.acquireAndRun(200L, new IconColorClickHandler(selectIconColorFragment, 0));
                }
                return true;
            case 8:
                TelleNexDetailFragment telleNexDetailFragment = (TelleNexDetailFragment) obj;
                int telleNexValue = TelleNexDetailFragment.initialFlag;
                telleNexDetailFragment.acquireAndRun(200L, new TelleNexAction(telleNexDetailFragment, 2));
                return true;
            case 9:
                FriendReferralCodeFragment friendReferralCodeFragment = (FriendReferralCodeFragment) obj;
                int referralValue = FriendReferralCodeFragment.defaultValue;
                if (menuItem.getItemId() == R.id.item_complete_button) {
                    FriendReferralCodePresenter friendReferralCodePresenter = friendReferralCodeFragment.presenter;
                    OperationModeHolder operationModeHolder = friendReferralCodePresenter.holder;
                    // savedState and settings come from the presenter's OperationModeHolder. The
                    // coroutines in app.device.watch use the same pair when they pop the back
                    // stack.
                    b0_2 savedState = operationModeHolder.savedState;
                    s_2 settings = operationModeHolder.settings;
                    // go back to the GPS top screen if it is on the back stack, otherwise navigate on
                    if (!ActionDispatcher.popBackTo(R.id.nav_gps_top, savedState, settings)) {
                        ActionDispatcher.navigate(savedState, settings, FriendReferralCodeDirections.Companion.nextDirections());
                    }
                }
                return true;
            default:
                // Any kind not matched above, such as 0 or 5, lands here and casts target to
                // PricingPlanSettingFragment.
                PricingPlanSettingFragment pricingPlanSettingFragment = (PricingPlanSettingFragment) obj;
                int pricingPlanValue = PricingPlanSettingFragment.DEFAULT_PLAN;
                if (menuItem.getItemId() == R.id.item_skip_button) {
                    pricingPlanSettingFragment.acquireAndRun(200L, new PricingPlanSettingCallback(pricingPlanSettingFragment, 0));
                }
                return true;
        }
    }
}
