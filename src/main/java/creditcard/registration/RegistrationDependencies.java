package creditcard.registration;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.settings.operationmode.OperationModeHolder;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.device.DeviceRepository;
import app.fragment.BaseFragment;

import com.stripe.android.Stripe;
import com.stripe.android.view.CardInputWidget;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import jp.co.oblato.miteneGPS.function.set.s28.RegisterCardTask;

/**
 * Holds the collaborators the registration lambdas share; view is expected to be the registration
 * fragment.
 */
public final class RegistrationDependencies {
    public final Context context;
    public final LifecycleCoroutineScope scope;
    public final CreditCardRegistrationView view;
    public final DeviceRepository repository;
    public final OperationModeHolder session;

    /**
     * Plain holder: values are stored as given and none is checked for null.
     */
    public RegistrationDependencies(
            Context context,
            LifecycleCoroutineScope scope,
            CreditCardRegistrationView view,
            DeviceRepository repository,
            OperationModeHolder session
    ) {
        this.context = context;
        this.scope = scope;
        this.view = view;
        this.repository = repository;
        this.session = session;
    }

    /**
     * The done button: shows the progress, locks the button and asks Stripe for a token of the card
     * the widget holds; the answer goes to {@link RegisterCardTask} (the contract of [device] on
     * [pricePlan], with the invite code the payment method screen checked).
     */
    public final void register(GpsDevice device, int pricePlan, String inviteCode) {
        Fragment fragment = (Fragment) view;
        CardInputWidget input = fragment.requireView().findViewById(R.id.input_card);
        RegistrationViewModel viewModel = new ViewModelProvider(fragment).get(RegistrationViewModel.class);
        ((BaseFragment) fragment).sendRequest(null);
        fragment.requireView().findViewById(R.id.btn_done).setEnabled(false);
        new Stripe(context, context.getString(R.string.stripe_publishable_key)).createCardToken(input.getCardParams(),
                new TokenResultCallback(new RegisterCardTask(this, device, pricePlan, inviteCode, viewModel.isInviteCodeEnable)));
    }
}
