/*
 * Presenter for the payment method registration screen that turns user choices into navigation or
 * background work. launchCreditCardRegistration builds a credit card navigation action and
 * dispatches it through the operation mode holder. startRegistrationFlow launches a
 * ShowPositioningCoroutine in the fragment's lifecycle scope. confirmThenRegister calls
 * startRegistrationFlow directly for devices whose isNewGeneration is false, and shows a
 * confirmation dialog first for the others. The coroutine classes in this package read this
 * presenter's view, scope and serviceHelper fields.
 */
package app.payment.carrier;

import static kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;

import app.device.DeviceRepository;
import app.dialog.SelectionDialog;
import app.fragment.FragmentDialogClickListener;
import app.settings.operationmode.OperationModeHolder;
import app.spotlist.DialogTag;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;


import launcher.CoroutineLauncher;

import androidx.navigation.NavDirections;

import navutil.ActionDispatcher;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import jp.co.oblato.miteneGPS.function.set.s27.PaymentMethodRegistrationFragment;

public final class PaymentRegistrationPresenter {

    /**
     * Every launch from this presenter and from ButtonClickListener uses this scope, so the work
     * is cancelled when the fragment's lifecycle is destroyed.
     */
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
        // Only view is null-checked; the other arguments are stored as given, and context is not
        // kept.
        checkNotNullParameter(view, "view");

        this.scope = scope;
        this.view = view;
        this.repository = repository;
        this.serviceHelper = serviceHelper;
    }

    /** The presenter of [view], on its lifecycle scope and navigation. */
    public PaymentRegistrationPresenter(PaymentMethodRegistrationFragment view) {
        // This builds a new DeviceRepository and an OperationModeHolder from the fragment's
        // lifecycle and nav controller. requireContext throws if the fragment is not attached.
        this(view.requireContext(), (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(view), view,
                new DeviceRepository(), new OperationModeHolder(view.getLifecycle(), NavHostFragment.findNavController(view)));
    }

    public final void launchCreditCardRegistration(
            GpsDevice device,
            int isInviteCodeEnable,
            String inviteCode,
            int pricePlan
    ) {
        checkNotNullParameter(inviteCode, "inviteCode");
        OperationModeHolder serviceHelper = this.serviceHelper;
        serviceHelper.getClass();

        DialogTag defaults = Defaults.defaults;
        final NavDirections direction;
        // A kind of 4 selects the action class from app.device. Any other kind uses this package's
        // ActionToCreditCardRegistration with the same four arguments.
        switch (defaults.kind) {
            case 4:
                direction = (NavDirections) new app.device.ActionToCreditCardRegistration(device, isInviteCodeEnable, inviteCode, pricePlan);
                break;
            default:
                direction = (NavDirections) new ActionToCreditCardRegistration(device, isInviteCodeEnable, inviteCode, pricePlan);
                break;
        }
        ActionDispatcher.dispatch(serviceHelper.savedState, serviceHelper.settings, direction);
    }

    public final void startRegistrationFlow(
            GpsDevice device,
            GpsDevice.PayType payType,
            int isInviteCodeEnable,
            String inviteCode,
            int pricePlan
    ) {
        checkNotNullParameter(device, "device");
        checkNotNullParameter(payType, "payType");
        checkNotNullParameter(inviteCode, "inviteCode");
        CoroutineContext context = Dispatchers.getDefault();
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getMain();
        ShowPositioningCoroutine block =
                new ShowPositioningCoroutine(this, device, payType, isInviteCodeEnable, inviteCode, pricePlan, null);
        // The coroutine is launched on the main dispatcher and carries all five values.
        CoroutineLauncher.launch(this.scope, coroutineDispatcher, null, block, 2);
    }

    public final void confirmThenRegister(
            GpsDevice device,
            GpsDevice.PayType payType,
            int isInviteCodeEnable,
            String inviteCode,
            int pricePlan
    ) {
        checkNotNullParameter(payType, "payType");
        checkNotNullParameter(inviteCode, "inviteCode");

        // device must be non-null, because it is dereferenced here without a check.
        if (!device.isNewGeneration()) {
            startRegistrationFlow(device, payType, isInviteCodeEnable, inviteCode, pricePlan);
            return;
        }

        // The callback captures the same five values so the positive button can continue the flow
        // later.
        PayRequestLambda callback =
                new PayRequestLambda(this, device, payType, isInviteCodeEnable, inviteCode, pricePlan);

        PaymentMethodRegistrationFragment fragment =
                (PaymentMethodRegistrationFragment) this.view;
        fragment.getClass();
        Context context = fragment.requireContext();
        checkNotNullExpressionValue(context, "requireContext()");

        SelectionDialog selectionDialog = new SelectionDialog(context, "SET_D36");
        selectionDialog.setTitle(R.string.SET_D38_TITLE);
        selectionDialog.setMessage(R.string.SET_D38_MESSAGE);
        // The positive listener is built with 6 and the callback. The negative button gets no
        // listener, so declining starts nothing from here.
        selectionDialog.setPositiveButton(
                R.string.SET_D38_BUTTON1,
                new FragmentDialogClickListener(6, callback)
        );
        selectionDialog.setNegativeButton(R.string.SET_D38_BUTTON2, null);
        selectionDialog.show();
    }
}
