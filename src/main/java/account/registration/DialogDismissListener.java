/*
 * Serves as one dialog dismiss listener for several screens, choosing by the type code given at
 * construction what runs when a dialog closes. The target is cast to the class that type implies,
 * so a mismatched pair throws ClassCastException on dismissal. Type 0 sends the account
 * registration screen back to the registration top through its presenter. Types 1 and 2 return to
 * the GPS top, popping back if possible and otherwise navigating. Type 3 asks for a plain pop,
 * type 4 pops back to the positioning information destination, and any other type reports a cancel
 * to a selection dialog's listener.
 */
package account.registration;

import android.content.DialogInterface;

import androidx.lifecycle.Lifecycle;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;


import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.ent.s06.AccountRegistrationFragment;
import jp.co.oblato.miteneGPS.function.set.s27.PaymentMethodRegistrationFragment;
import jp.co.oblato.miteneGPS.function.set.s28.CreditCardRegistrationFragment;
import jp.co.oblato.miteneGPS.function.set.w05.LanlaBexCancelFragment;
import jp.co.oblato.miteneGPS.function.top.s08.ReportLocationFragment;

import kotlin.jvm.functions.Function1;

import navutil.ActionDispatcher;

import app.settings.operationmode.OperationModeHolder;
import app.dialog.SelectionDialog;
import app.dialog.MenuAction;
import app.reportlocation.ReportLocationDependencies;
import lanlabex.LanlaBexCancelResultHolder;
import creditcard.registration.RegistrationDependencies;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    // Selects which screen's dismissal handling runs.
    public final int type;
    /**
     * The object the chosen branch acts on. It is held as Object so one class can serve unrelated
     * fragment and dialog types.
     */
    public final Object target;

    public DialogDismissListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override

    public final void onDismiss(DialogInterface dialogInterface) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0: {
                AccountRegistrationFragment accountRegistrationFragment = (AccountRegistrationFragment) target;
                int defaultState = AccountRegistrationFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(accountRegistrationFragment, "this$0");
                RegistrationPresenter presenter = accountRegistrationFragment.presenter;
                // presenter is a late-initialised property, so a dismissal that arrives before it
                // is set throws UninitializedPropertyAccessException instead of navigating.
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    // The call before this always throws, so this statement is never reached.
                    throw null;
                } else {
                    presenter.navigateToRegistrationTop();
                }
                break;
            }
            case 1: {
                PaymentMethodRegistrationFragment paymentMethodRegistrationFragment = (PaymentMethodRegistrationFragment) target;
                Intrinsics.checkNotNullParameter(paymentMethodRegistrationFragment, "this$0");
                // The Lifecycle and the NavController are read from one OperationModeHolder and
                // passed together to every ActionDispatcher call.
                OperationModeHolder holder = paymentMethodRegistrationFragment.getLazyState().serviceHelper;
                Lifecycle savedState = holder.savedState;
                NavController settings = holder.settings;
                // Falls back to navigating when the top destination is not on the back stack.
                if (!ActionDispatcher.popBackStackTo(R.id.nav_gps_top, savedState, settings)) {
                    ActionOnlyNavDirections direction = new ActionOnlyNavDirections(R.id.action_transition_to_gps_top);
                    ActionDispatcher.navigate(savedState, settings, direction);
                }
                return;
            }
            case 2: {
                CreditCardRegistrationFragment creditCardRegistrationFragment = (CreditCardRegistrationFragment) target;
                Intrinsics.checkNotNullParameter(creditCardRegistrationFragment, "this$0");
                RegistrationDependencies dependencies = creditCardRegistrationFragment.presenter;
                // This uses the same return-to-GPS-top logic as type 1, but the holder comes from
                // the fragment's presenter, which must already be set.
                if (dependencies != null) {
                    OperationModeHolder device = dependencies.session;
                    Lifecycle savedState = device.savedState;
                    NavController settings = device.settings;
                    if (!ActionDispatcher.popBackStackTo(R.id.nav_gps_top, savedState, settings)) {
                        ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_transition_to_gps_top);
                        ActionDispatcher.navigate(savedState, settings, action);
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                return;
            }
            case 3: {
                LanlaBexCancelFragment lanlaBexCancelFragment = (LanlaBexCancelFragment) target;
                Intrinsics.checkNotNullParameter(lanlaBexCancelFragment, "this$0");
                // Unlike the other branches, this asks for a plain back-stack pop with no target
                // destination.
                LanlaBexCancelResultHolder lanlaBexCancelDependencies = lanlaBexCancelFragment.getResultHolder();
                OperationModeHolder holder = lanlaBexCancelDependencies.getOperationModeHolder();
                NavController settings = holder.settings;
                ActionDispatcher.popBackStack(holder.savedState, settings);
                return;
            }
            case 4: {
                ReportLocationFragment reportLocationFragment = (ReportLocationFragment) target;
                int DEFAULT_FLAG = ReportLocationFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(reportLocationFragment, "this$0");
                // The value behind getLocationHelper is cast to ReportLocationDependencies to
                // reach its repository.
                ReportLocationDependencies reportLocationDependencies = (ReportLocationDependencies) reportLocationFragment.getLocationHelper().getValue();
                OperationModeHolder repository = reportLocationDependencies.repository;
                Lifecycle savedState = repository.savedState;
                NavController settings = repository.settings;
                // The boolean result is ignored here. If the positioning information destination
                // is not on the back stack, there is no fallback navigation, unlike types 1 and 2.
                ActionDispatcher.popBackStackTo(R.id.nav_positioning_information, savedState, settings);
                return;
            }
            default: {
                // Any type other than 0 to 4 lands here, so the target must be a SelectionDialog.
                SelectionDialog selectionDialog = (SelectionDialog) target;
                Intrinsics.checkNotNullParameter(selectionDialog, "this$0");
                Function1 callback = (Function1) selectionDialog.getListener();
                // The listener is optional. When it is null the dismissal has no effect; otherwise
                // the listener receives MenuAction.CANCEL.
                if (callback != null) {
                    callback.invoke(MenuAction.CANCEL);
                }
            }
        }
    }
}
