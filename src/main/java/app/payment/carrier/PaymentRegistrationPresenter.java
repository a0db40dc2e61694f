package app.payment.carrier;

import static com.prolificinteractive.materialcalendarview.l_2.x;
import static com.prolificinteractive.materialcalendarview.l_2.y;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.device.ActionToDeviceRegistration;
import app.device.DeviceRepository;
import app.dialog.SelectionDialog;
import app.fragment.FragmentDialogClickListener;
import app.settings.operationmode.OperationModeHolder;
import app.spotlist.DialogTag;

import coroutinecontext.CoroutineContext;

import coroutines.CoroutineDispatcher;
import coroutines.DefaultDispatcher;

import dispatchers.MainDispatcherLoader;

import launcher.CoroutineLauncher;

import navigation.NavDirections;

import navigator.ActionDispatcher;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import jp.co.oblato.miteneGPS.function.set.s27.PaymentMethodRegistrationFragment;

/**
 * Starts payment registration flows and navigates for PaymentMethodRegistrationFragment on its
 * lifecycle scope.
 */
public final class PaymentRegistrationPresenter {

    public final LifecycleCoroutineScopeImpl scope;
    public final RegistrationView view;
    public final DeviceRepository repository;
    public final OperationModeHolder serviceHelper;

    public PaymentRegistrationPresenter(
            Context context,
            LifecycleCoroutineScopeImpl scope,
            PaymentMethodRegistrationFragment view,
            DeviceRepository repository,
            OperationModeHolder serviceHelper
    ) {
        // The view must not be null; it is stored and later cast to the fragment type in the
        // continuations.
        y(view, "view");

        this.scope = scope;
        this.view = view;
        this.repository = repository;
        this.serviceHelper = serviceHelper;
    }

    public final void launchCreditCardRegistration(
            GpsDevice device,
            int isInviteCodeEnable,
            String inviteCode,
            int pricePlan
    ) {
        y(inviteCode, "inviteCode");
        OperationModeHolder serviceHelper = this.serviceHelper;
        serviceHelper.getClass();

        DialogTag defaults = Defaults.defaults;
        final NavDirections direction;
        // The kind is fixed at 5 in Defaults, so the default branch is the one this code reaches.
        switch (defaults.kind) {
            case 4:
                direction = (NavDirections) new ActionToDeviceRegistration(device, isInviteCodeEnable, inviteCode, pricePlan);
                break;
            default:
                direction = (NavDirections) new ActionToCreditCardRegistration(device, isInviteCodeEnable, inviteCode, pricePlan);
                break;
        }
        // Dispatch goes through the holder's controller and destination id so the action starts
        // from the current destination.
        ActionDispatcher.dispatch(serviceHelper.navController, serviceHelper.destinationId, direction);
    }

    public final void startRegistrationFlow(
            GpsDevice device,
            GpsDevice.PayType payType,
            int isInviteCodeEnable,
            String inviteCode,
            int pricePlan
    ) {
        y(device, "device");
        y(payType, "payType");
        y(inviteCode, "inviteCode");
        // This context is assigned but never used; the launch below runs on the main dispatcher.
        CoroutineContext context = DefaultDispatcher.DEFAULT;
        CoroutineDispatcher coroutineDispatcher = MainDispatcherLoader.dispatcher;
        ShowPositioningCoroutine block =
                new ShowPositioningCoroutine(this, device, payType, isInviteCodeEnable, inviteCode, pricePlan, null);
        // Runs on the main dispatcher because the launched block works with UI.
        CoroutineLauncher.launch(this.scope, coroutineDispatcher, null, block, 2);
    }

    public final void confirmThenRegister(
            GpsDevice device,
            GpsDevice.PayType payType,
            int isInviteCodeEnable,
            String inviteCode,
            int pricePlan
    ) {
        y(payType, "payType");
        y(inviteCode, "inviteCode");

        // device is dereferenced here without a check, so a null device throws before any dialog
        // appears.
        if (!device.isNewGeneration()) {
            // Older-generation devices skip the confirmation dialog and start the flow at once.
            startRegistrationFlow(device, payType, isInviteCodeEnable, inviteCode, pricePlan);
            return;
        }

        PositioningDialogCallback callback =
                new PositioningDialogCallback(this, device, payType, isInviteCodeEnable, inviteCode, pricePlan);

        PaymentMethodRegistrationFragment fragment =
                (PaymentMethodRegistrationFragment) this.view;
        fragment.getClass();
        Context context = fragment.requireContext();
        x(context, "requireContext()");

        SelectionDialog selectionDialog = new SelectionDialog(context, "SET_D36");
        selectionDialog.setTitle(R.string.SET_D38_TITLE);
        selectionDialog.setMessage(R.string.SET_D38_MESSAGE);
        selectionDialog.setPositiveButton(
                R.string.SET_D38_BUTTON1,
                new FragmentDialogClickListener(6, callback)
        );
        selectionDialog.setNegativeButton(R.string.SET_D38_BUTTON2, null);
        selectionDialog.show();
    }
}
