package account.registration;

import android.content.DialogInterface;

import androidx.lifecycle.b0_2;

import com.prolificinteractive.materialcalendarview.l_2;

import directions.ActionDirection;
import directions.CanNotifyFlag;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.ent.s06.AccountRegistrationFragment;
import jp.co.oblato.miteneGPS.function.set.s27.PaymentMethodRegistrationFragment;
import jp.co.oblato.miteneGPS.function.set.s28.CreditCardRegistrationFragment;
import jp.co.oblato.miteneGPS.function.set.w05.LanlaBexCancelFragment;
import jp.co.oblato.miteneGPS.function.top.s08.ReportLocationFragment;

import kotlin.jvm.functions.Function1;

import navigation.ActionDispatcher;

import app.payment.carrier.Defaults;
import app.settings.operationmode.OperationModeHolder;
import app.dialog.SelectionDialog;
import app.dialog.MenuAction;
import device.DeviceActionHandler;
import app.reportlocation.ReportLocationDependencies;
import lanlabex.LanlaBexCancelDependencies;
import creditcard.CreditCardRegistrationDefaults;
import creditcard.registration.RegistrationDependencies;

/**
 * One dismiss listener shared by several screens; the type picks the branch and target must be the
 * matching fragment or dialog, or the cast fails.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    // Selects which screen's dismissal handling runs.
    public final int type;
    public final Object target;

    public DialogDismissListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override

    public final void onDismiss(DialogInterface dialogInterface) {
        int type = this.type;
        Object target = this.target;
        // 0 account registration, 1 payment method, 2 credit card, 3 carrier cancel, 4 report
        // location; any other value treats target as a SelectionDialog.
        switch (type) {
            case 0: {
                AccountRegistrationFragment accountRegistrationFragment = (AccountRegistrationFragment) target;
                int defaultState = AccountRegistrationFragment.DEFAULT_STATE;
                l_2.y(accountRegistrationFragment, "this$0");
                RegistrationPresenter presenter = accountRegistrationFragment.presenter;
                // A null presenter means the fragment was not initialised; this reports it and
                // throws instead of navigating.
                if (presenter == null) {
                    l_2.C1("presenter");
                    throw null;
                } else {
                    presenter.navigateToRegistrationTop();
                }
                break;
            }
            case 1: {
                PaymentMethodRegistrationFragment paymentMethodRegistrationFragment = (PaymentMethodRegistrationFragment) target;
                int DEFAULT_INDEX = PaymentMethodRegistrationFragment.DEFAULT_INDEX;
                l_2.y(paymentMethodRegistrationFragment, "this$0");
                OperationModeHolder holder = paymentMethodRegistrationFragment.getLazyState().navigator;
                b0_2 savedState = holder.savedState;
                CanNotifyFlag settings = holder.settings;
                // Falls back to navigating when the top destination is not on the back stack.
                if (!ActionDispatcher.popBackStackTo(R.id.nav_gps_top, savedState, settings)) {
                    ActionDirection direction = Defaults.defaults.createDirection();
                    ActionDispatcher.navigate(savedState, settings, direction);
                }
                return;
            }
            case 2: {
                CreditCardRegistrationFragment creditCardRegistrationFragment = (CreditCardRegistrationFragment) target;
                int UNSET = CreditCardRegistrationFragment.UNSET;
                l_2.y(creditCardRegistrationFragment, "this$0");
                RegistrationDependencies dependencies = creditCardRegistrationFragment.presenter;
                if (dependencies != null) {
                    DeviceActionHandler device = dependencies.session;
                    b0_2 savedState = device.savedState;
                    CanNotifyFlag settings = device.settings;
                    // Same fallback as the payment method case: pop to the top destination,
                    // otherwise navigate there.
                    if (!ActionDispatcher.popBackStackTo(R.id.nav_gps_top, savedState, settings)) {
                        ActionDirection action = CreditCardRegistrationDefaults.defaultSettings.createDirection();
                        ActionDispatcher.navigate(savedState, settings, action);
                    }
                } else {
                    l_2.C1("presenter");
                    throw null;
                }
                return;
            }
            case 3: {
                LanlaBexCancelFragment lanlaBexCancelFragment = (LanlaBexCancelFragment) target;
                int DEFAULT_RESULT_CODE = LanlaBexCancelFragment.DEFAULT_RESULT_CODE;
                l_2.y(lanlaBexCancelFragment, "this$0");
                LanlaBexCancelDependencies lanlaBexCancelDependencies = (LanlaBexCancelDependencies) lanlaBexCancelFragment.resultHolder.getValue();
                OperationModeHolder holder = lanlaBexCancelDependencies.dispatcher;
                CanNotifyFlag settings = holder.settings;
                // Unlike the other screens, this only pops one entry with no fallback navigation.
                ActionDispatcher.popBackStack(holder.savedState, settings);
                return;
            }
            case 4: {
                ReportLocationFragment reportLocationFragment = (ReportLocationFragment) target;
                int DEFAULT_FLAG = ReportLocationFragment.DEFAULT_FLAG;
                l_2.y(reportLocationFragment, "this$0");
                ReportLocationDependencies reportLocationDependencies = (ReportLocationDependencies) reportLocationFragment.locationHelper.getValue();
                DeviceActionHandler repository = reportLocationDependencies.repository;
                b0_2 savedState = repository.savedState;
                CanNotifyFlag settings = repository.settings;
                // The result is ignored, so nothing happens if the positioning screen is not on
                // the back stack.
                ActionDispatcher.popBackStackTo(R.id.nav_positioning_information, savedState, settings);
                return;
            }
            default: {
                SelectionDialog selectionDialog = (SelectionDialog) target;
                l_2.y(selectionDialog, "this$0");
                // The callback is optional; without one, dismissal reports nothing.
                Function1 callback = (Function1) selectionDialog.message;
                if (callback != null) {
                    callback.invoke(MenuAction.CANCEL);
                }
            }
        }
    }
}
